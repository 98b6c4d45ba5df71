/*
 * A ViewPager that looks up the Tab at a position through a handler set from outside; until a
 * handler is set, every lookup yields null.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager whose pages are tabs: its Tab.Handler knows the tab at each position.
 */
public class TabViewPager extends ViewPager {
    private Tab.Handler tabHandler;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabHandler(Tab.Handler tabHandler) {
        this.tabHandler = tabHandler;
    }

    public Tab getTab(int position) {
        return tabHandler == null ? null : tabHandler.getTab(position);
    }

    public Tab getSelectedTab() {
        // Returns the current item's tab, or null when no tab was put at that position.
        return getTab(getCurrentItem());
    }
}
