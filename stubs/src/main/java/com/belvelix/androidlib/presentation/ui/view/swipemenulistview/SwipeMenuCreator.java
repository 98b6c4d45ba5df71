/*
 * Stand-in for the swipe-menu list view widget (not served by any registry): builds the menu that
 * a swiped row reveals.
 */
package com.belvelix.androidlib.presentation.ui.view.swipemenulistview;

public interface SwipeMenuCreator {

    /** Adds the items of the menu for one row. */
    void create(SwipeMenu menu);
}
