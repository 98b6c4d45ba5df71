/*
 * Stand-in for the swipe-menu list view widget (not served by any registry): a ListView whose
 * rows open a menu on a left fling and close it on a right fling. The menu is built by the
 * creator and reported to the listeners; it is not drawn.
 */
package com.belvelix.androidlib.presentation.ui.view.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /** Lets the adapter keep particular rows from being swiped left. */
    public interface ISwipeMenuListViewCallback {
        boolean isLeftSwipeDisabled(int position, Context context);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuStateChangeListener mOnMenuStateChangeListener;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private ISwipeMenuListViewCallback mSwipeMenuListViewCallback;
    private SwipeMenuLayout mTouchView;
    private final GestureDetector mGestureDetector;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (mTouchView == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                if (velocityX < 0 && !mTouchView.isOpen() && canSwipe(mTouchView.getPosition())) {
                    mTouchView.setOpen(true);
                    if (mOnMenuStateChangeListener != null) {
                        mOnMenuStateChangeListener.onMenuOpen(mTouchView.getPosition());
                    }
                    return true;
                }
                if (velocityX > 0 && mTouchView.isOpen()) {
                    mTouchView.setOpen(false);
                    if (mOnMenuStateChangeListener != null) {
                        mOnMenuStateChangeListener.onMenuClose(mTouchView.getPosition());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            if (mTouchView == null || mTouchView.getPosition() != position) {
                mTouchView = position == INVALID_POSITION ? null : new SwipeMenuLayout(position, createMenu());
            }
        }
        if (mGestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private SwipeMenu createMenu() {
        SwipeMenu menu = new SwipeMenu(getContext());
        if (mMenuCreator != null) {
            mMenuCreator.create(menu);
        }
        return menu;
    }

    private boolean canSwipe(int position) {
        return mTouchView.isSwipeEnable()
                && !mTouchView.getMenu().getMenuItems().isEmpty()
                && (mSwipeMenuListViewCallback == null
                    || !mSwipeMenuListViewCallback.isLeftSwipeDisabled(position, getContext()));
    }

    public SwipeMenuCreator getMenuCreator() {
        return mMenuCreator;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        mOnMenuStateChangeListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        // The listener is only stored here. No menu is drawn, so this stub never calls
        // onMenuItemClick, whereas the widget calls it when an item of an open menu is tapped.
        mOnMenuItemClickListener = listener;
    }

    public void setiSwipeMenuListViewCallback(ISwipeMenuListViewCallback callback) {
        mSwipeMenuListViewCallback = callback;
    }

    /** The row last touched, or null before any touch on a row. */
    public SwipeMenuLayout getTouchView() {
        return mTouchView;
    }
}
