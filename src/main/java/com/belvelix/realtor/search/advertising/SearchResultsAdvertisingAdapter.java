/*
 * List adapter whose rows are ad views produced by the injected Ads.Handler. Each row's view is
 * built from criteria keyed on that row's position. The row count is derived from the count passed
 * in.
 */
package com.belvelix.realtor.search.advertising;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvelix.androidlib.adapters.MergingAdapter;
import com.belvelix.realtor.util.Ads;

public class SearchResultsAdvertisingAdapter extends BaseAdapter {

    private final int count;
    private final Ads.Handler handler;

    public SearchResultsAdvertisingAdapter(int count, Ads.Handler handler) {
        this.count = count;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // The row count is MergingAdapter.a applied to the constructor's count with the constants
        // 3 and 7, not the raw count.
        return MergingAdapter.a(count, 3, 7);
    }

    @Override
    public Object getItem(int position) {
        // Items are just labels built from the position, so position 2 yields "Ad2"; no ad data is
        // held here.
        return "Ad" + position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ad view is built on every call and convertView is ignored, so rows are never
        // recycled.
        return handler.makeAdView(parent.getContext(),
                handler.makeCriteria(parent.getContext(), null, position), null);
    }
}
