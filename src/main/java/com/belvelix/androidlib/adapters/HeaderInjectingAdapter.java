/*
 * Wraps a list adapter and puts one extra row at position 0, supplied by a subclass through the
 * three abstract hooks, shifting every wrapped position up by one. Observers are registered on
 * both this wrapper and the wrapped adapter, so changes in the wrapped data reach the list.
 */
package com.belvelix.androidlib.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListAdapter;

import com.belvelix.realtor_core.utils.Preconditions;

/**
 * An implementation of a {@link RealtorAdapter} that encapsulates a {@link android.widget.ListAdapter} and adds a header
 * to position 0.
 */
public abstract class HeaderInjectingAdapter extends RealtorAdapter {
    final ListAdapter wrappedAdapter;

    public HeaderInjectingAdapter(ListAdapter adapter) {
        Preconditions.checkNotNull(adapter);
        this.wrappedAdapter = adapter;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getViewTypeCount() {
        // The header adds no view type, because it reports IGNORE_ITEM_VIEW_TYPE and the list does
        // not recycle such rows.
        return wrappedAdapter.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return Adapter.IGNORE_ITEM_VIEW_TYPE;
        else
            return wrappedAdapter.getItemViewType(position - 1);
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount() + 1; // 1 for the header view
    }

    @Override
    public Object getItem(int position) {
        // With 3 wrapped items the count is 4, and position 2 maps to wrapped item 1.
        if (position == 0)
            return getHeaderItem();
        else
            return wrappedAdapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        if (position == 0)
            return getHeaderItemId();
        else
            return wrappedAdapter.getItemId(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The header is built by getHeaderView without convertView; every other position is
        // forwarded with its index less one.
        if (position == 0)
            return getHeaderView();
        else
            return wrappedAdapter.getView(position - 1, convertView, parent);
    }

    protected abstract Object getHeaderItem();

    protected abstract long getHeaderItemId();

    protected abstract View getHeaderView();
}
