/*
 * Stand-in for the swipe-menu list view widget (not served by any registry): the swipe state of
 * the row last touched, its menu and whether it may be swiped and is open.
 */
package com.belvelix.androidlib.presentation.ui.view.swipemenulistview;

public class SwipeMenuLayout {
    private final int position;
    private final SwipeMenu menu;
    private boolean swipeEnable = true;
    private boolean open;

    public SwipeMenuLayout(int position, SwipeMenu menu) {
        this.position = position;
        this.menu = menu;
    }

    public int getPosition() {
        return position;
    }

    public SwipeMenu getMenu() {
        return menu;
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isOpen() {
        return open;
    }

    void setOpen(boolean open) {
        this.open = open;
    }
}
