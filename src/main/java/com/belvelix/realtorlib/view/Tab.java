package com.belvelix.realtorlib.view;

import android.support.v4.view.ViewPager;
import android.util.SparseArray;

/**
 * A page of a tabbed pager, told when it becomes the selected page and when it stops being it.
 */
public interface Tab {

    void onSelected();

    void onDeselected();

    /**
     * Makes a new tab of one tab type.
     */
    interface Maker {
        Tab make();
    }

    /**
     * Knows the tab at each pager position (the adapters put them in as they make them) and, as
     * the pager's page-change listener, deselects the old tab and selects the new one. The
     * listener it is given, if any, hears every page change too.
     */
    class Handler implements ViewPager.OnPageChangeListener {
        private final ViewPager.OnPageChangeListener listener;
        private final SparseArray<Tab> tabs = new SparseArray<Tab>();
        private int selectedPosition;

        public Handler(ViewPager.OnPageChangeListener listener) {
            this.listener = listener;
        }

        public void putTab(int position, Tab tab) {
            tabs.put(position, tab);
        }

        public Tab getTab(int position) {
            return tabs.get(position);
        }

        @Override
        public void onPageSelected(int position) {
            Tab previous = tabs.get(selectedPosition);
            if (previous != null && position != selectedPosition) {
                previous.onDeselected();
            }
            selectedPosition = position;
            Tab selected = tabs.get(position);
            if (selected != null) {
                selected.onSelected();
            }
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
