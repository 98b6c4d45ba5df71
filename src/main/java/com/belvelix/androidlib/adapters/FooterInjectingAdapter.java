/*
 * Wraps a list adapter and appends one extra row after its last item, whose item, id and view come
 * from a subclass through the three abstract hooks. Any position at or past the wrapped count is
 * the footer, and every other call is forwarded unchanged. The footer gets its own view type,
 * numbered one past the wrapped adapter's types.
 */
package com.belvelix.androidlib.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.belvelix.realtor_core.utils.Preconditions;

/**
 * An implementation of a {@link RealtorAdapter} that encapsulates a {@link android.widget.ListAdapter} and adds a footer
 * to the last position.
 */
public abstract class FooterInjectingAdapter extends RealtorAdapter {
    final ListAdapter wrappedAdapter;

    public FooterInjectingAdapter(ListAdapter adapter) {
        Preconditions.checkNotNull(adapter);
        this.wrappedAdapter = adapter;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // Observers are registered on the wrapped adapter as well, so a change there reaches
        // whoever watches this wrapper.
        super.registerDataSetObserver(observer);
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return wrappedAdapter.getCount() + 1; // 1 for the footer view
    }

    @Override
    public Object getItem(int position) {
        // With 4 wrapped items the count is 5 and position 4 is the footer.
        if (position >= wrappedAdapter.getCount())
            return getFooterItem();
        else
            return wrappedAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        if (position >= wrappedAdapter.getCount())
            return getFooterItemId();
        else
            return wrappedAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount() {
        return wrappedAdapter.getViewTypeCount() + 1; // 1 for the footer view
    }

    @Override
    public int getItemViewType(int position) {
        // Wrapped types run from 0 to n-1, so n is free for the footer; with 2 wrapped types the
        // footer is type 2 of 3.
        if (position >= wrappedAdapter.getCount())
            return wrappedAdapter.getViewTypeCount();
        else
            return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not handed to getFooterView, so the footer view is whatever the subclass
        // returns on each call.
        if (position >= wrappedAdapter.getCount())
            return getFooterView();
        else
            return wrappedAdapter.getView(position, convertView, parent);
    }

    protected abstract Object getFooterItem();

    protected abstract long getFooterItemId();

    protected abstract View getFooterView();
}
