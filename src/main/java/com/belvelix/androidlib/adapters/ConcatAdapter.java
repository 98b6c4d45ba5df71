/*
 * Presents two list adapters as one list, all of the first's rows followed by all of the second's.
 * Every call picks the owning adapter by comparing the position with the first adapter's current
 * count, then forwards it, shifting positions in the second part down by that count. Both counts
 * are read on each call, so the boundary moves when either adapter changes.
 */
package com.belvelix.androidlib.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.belvelix.realtor_core.utils.Preconditions;

/**
 * An implementation of a {@link RealtorAdapter} that contains two {@link android.widget.ListAdapter}.
 * <p/>
 * All the items of the first adapter are contained before all the items of the second adapter.
 */
public class ConcatAdapter extends RealtorAdapter {
    final ListAdapter firstAdapter;
    final ListAdapter secondAdapter;

    /**
     * Routing tags returned by getItemViewType; getItem, getItemId and getView compare against the
     * first one to pick an adapter.
     */
    private final int firstViewType = 1;
    private final int secondViewType = 2;

    public ConcatAdapter(ListAdapter firstAdapter, ListAdapter secondAdapter) {
        Preconditions.checkNotNull(firstAdapter);
        Preconditions.checkNotNull(secondAdapter);

        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    @Override
    public int getCount() {
        return firstAdapter.getCount() + secondAdapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        if (getItemViewType(position) == firstViewType)
            return firstAdapter.getItem(position);
        else
            return secondAdapter.getItem(position - firstAdapter.getCount());
    }

    @Override
    public long getItemId(int position) {
        if (getItemViewType(position) == firstViewType)
            return firstAdapter.getItemId(position);
        else
            return secondAdapter.getItemId(position - firstAdapter.getCount());
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 rows in the first adapter and 2 in the second, positions 0 to 2 stay in the
        // first, and positions 3 and 4 become 0 and 1 of the second.
        if (position < firstAdapter.getCount()) {
            return firstViewType;
        }
        return secondViewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == firstViewType)
            return firstAdapter.getView(position, convertView, parent);
        else
            return secondAdapter.getView(position - firstAdapter.getCount(),
                    convertView, parent);
    }
}
