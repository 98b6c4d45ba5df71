package com.belvelix.realtor.search;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.Lists;

import java.util.List;

/**
 * Allows multiple adapters to be multiplexed in one ListView. Updates itself if any of the adapters
 * have their data set changed.
 */
public class MultiAdapter extends BaseAdapter {

    /**
     * Adapter order fixes position ranges: all of the first adapter's rows come before the
     * second's.
     */
    List<ListAdapter> subAdapters = Lists.newArrayList();
    private DataSetObserver selfUpdater = new UpdateSelf();

    /**
     * Any change in subAdapter is passed on as a change of this whole adapter, so the ListView
     * recounts.
     */
    public void addAdapter(ListAdapter subAdapter) {
        subAdapters.add(subAdapter);
        subAdapter.registerDataSetObserver(selfUpdater);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (ListAdapter subAdapter : subAdapters) {
            count += subAdapter.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return find(position).getItem();
    }

    @Override
    public long getItemId(int position) {
        // caution, this may also be implemented by subadapter. Would need to disambiguate ids.

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = find(position);

        // Only reuse the convertView if it was originally created by the same adapter as the one
        // we're using now. Assumes that each adapter expects to only
        // have to deal with its own views, and doesn't bother checking if it's reasonable.

        if (convertView != null
                && convertView.getTag(R.id.multi_adapter_view_creator) != holder.adapter) {
            convertView = null;
        }

        View view = holder.getView(convertView, parent);

        // Records which sub-adapter built the view, so the check above can reject a recycled view
        // from another adapter.
        view.setTag(R.id.multi_adapter_view_creator, holder.adapter);
        return view;
    }

    /**
     * Maps a global position to a sub-adapter and its local position. With counts 3 and 5,
     * position 4 goes to the second adapter at 1. Positions past the total throw
     * ArrayIndexOutOfBoundsException.
     */
    private Holder find(int position) {
        // Linear search to find pos. Beats implementing a binary tree.

        for (ListAdapter subAdapter : subAdapters) {
            int count = subAdapter.getCount();
            if (position < count) {
                return new Holder(subAdapter, position);
            }
            position -= count;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    private class UpdateSelf extends DataSetObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            notifyDataSetInvalidated();
        }
    }

    static class Holder {

        ListAdapter adapter;
        int position;

        Holder(ListAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        Object getItem() {
            return adapter.getItem(position);
        }

        private View getView(View convertView, ViewGroup parent) {
            return adapter.getView(position, convertView, parent);
        }
    }
}
