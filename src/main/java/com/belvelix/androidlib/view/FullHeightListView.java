package com.belvelix.androidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * This class fully expands the listview so that the entire list is visible in a scrollable
 * containing view
 */
public class FullHeightListView extends ListView {

    public FullHeightListView(Context context) {
        super(context);
    }

    public FullHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in its top two bits, so the size must fit in 30 bits.
        // MAX_VALUE >> 2 = 536870911 is the largest such size, and AT_MOST lets every row be
        // measured.
        int heightSize = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSize);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Requires layout params, so the view must already be added to a parent.
        params.height = getMeasuredHeight();
    }
}
