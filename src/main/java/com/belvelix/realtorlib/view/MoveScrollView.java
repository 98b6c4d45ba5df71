/*
 * A scroll view that reports its scroll offsets to one listener on each scroll change, and on
 * demand through callListener, which lets a caller push the current position without waiting for a
 * scroll.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MoveScrollView extends ScrollView {
    static String sTag = MoveScrollView.class.getSimpleName();

    public MoveScrollView(Context context) {
        super(context);
    }

    public MoveScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoveScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnScrollListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (scrollListener != null) {
            // The listener gets getScrollX and getScrollY rather than the l and t arguments, and
            // it is called before the superclass handling.
            scrollListener.onScroll(this, this.getScrollX(), this.getScrollY());
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void callListener() {
        if (scrollListener != null) {
            scrollListener.onScroll(this, this.getScrollX(), this.getScrollY());
        }
    }

    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScroll(MoveScrollView scrollView, int x, int y);
    }
}
