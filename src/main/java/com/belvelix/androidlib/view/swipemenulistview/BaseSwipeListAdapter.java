package com.belvelix.androidlib.view.swipemenulistview;

import android.widget.BaseAdapter;

/**
 * Swipe-menu adapters extend this; override isSwipeEnabled to lock individual rows.
 */
public abstract class BaseSwipeListAdapter extends BaseAdapter {

    /**
     * Whether the row at the given position can be swiped; every row can by default.
     */
    public boolean isSwipeEnabled(int position) {
        return true;
    }

}
