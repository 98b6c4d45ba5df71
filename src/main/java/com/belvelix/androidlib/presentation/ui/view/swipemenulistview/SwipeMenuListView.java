package com.belvelix.androidlib.presentation.ui.view.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * A list whose rows swipe left to show a menu that the menu creator fills. The callback may lock
 * rows against the swipe; listeners hear of menus opening and closing and of menu item clicks.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }

    public interface OnMenuItemClickListener {
        /** Returns true to keep the menu open. */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface ISwipeMenuListViewCallback {
        boolean isLeftSwipeDisabled(int position, Context context);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private OnMenuItemClickListener onMenuItemClickListener;
    private ISwipeMenuListViewCallback iSwipeMenuListViewCallback;
    private SwipeMenuLayout touchView;
    private int touchPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private boolean swiping;
    private final int touchSlop;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new SwipeMenuAdapter(adapter));
    }

    public SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener listener) {
        this.onMenuStateChangeListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setiSwipeMenuListViewCallback(ISwipeMenuListViewCallback callback) {
        this.iSwipeMenuListViewCallback = callback;
    }

    /** The row the last touch began on, or null. */
    public SwipeMenuLayout getTouchView() {
        return touchView;
    }

    private boolean canSwipe(int position) {
        return touchView != null && touchView.isSwipeEnable()
                && (iSwipeMenuListViewCallback == null
                || !iSwipeMenuListViewCallback.isLeftSwipeDisabled(position, getContext()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        }
        return super.onInterceptTouchEvent(ev) || swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - ev.getX();
                float dy = Math.abs(ev.getY() - downY);
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > dy && canSwipe(touchPosition)) {
                    swiping = true;
                }
                if (swiping) {
                    touchView.swipe(dx + (touchView.isOpen() ? touchView.getContentView().getWidth() : 0));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    boolean wasOpen = touchView.isOpen();
                    boolean open = touchView.settle();
                    if (onMenuStateChangeListener != null && open != wasOpen) {
                        if (open) {
                            onMenuStateChangeListener.onMenuOpen(touchPosition);
                        } else {
                            onMenuStateChangeListener.onMenuClose(touchPosition);
                        }
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        int position = pointToPosition((int) downX, (int) downY);
        View view = getChildAt(position - getFirstVisiblePosition());
        if (touchView != null && touchView.isOpen() && view != touchView) {
            touchView.close();
            if (onMenuStateChangeListener != null) {
                onMenuStateChangeListener.onMenuClose(touchPosition);
            }
        }
        touchPosition = position;
        touchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
    }

    /** Wraps each row of the given adapter with the swipe menu the creator fills for it. */
    private class SwipeMenuAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        SwipeMenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View content = adapter.getView(position,
                    convertView instanceof SwipeMenuLayout ? ((SwipeMenuLayout) convertView).getContentView() : null, parent);
            if (convertView instanceof SwipeMenuLayout && ((SwipeMenuLayout) convertView).getContentView() == content) {
                SwipeMenuLayout layout = (SwipeMenuLayout) convertView;
                layout.position = position;
                layout.close();
                return layout;
            }
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            SwipeMenu menu = new SwipeMenu(getContext());
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            return new SwipeMenuLayout(content, menu, position, onMenuItemClickListener);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
