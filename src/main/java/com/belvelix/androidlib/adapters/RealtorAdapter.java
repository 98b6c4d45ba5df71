package com.belvelix.androidlib.adapters;

import android.widget.BaseAdapter;

/**
 * Base of the app's list adapters that wrap or join other adapters. Wrapped items keep view types
 * of their own (ConcatAdapter gives 1 and 2), so the list keeps a recycle bin for each of them.
 */
public abstract class RealtorAdapter extends BaseAdapter {

    private static final int VIEW_TYPE_COUNT = 3;

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
}
