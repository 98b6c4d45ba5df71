/*
 * A scroll view that reports its scroll position to one registered listener on every scroll change
 * and on demand. It also hides the soft keyboard on every touch event it receives.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

public class MoveScrollView extends ScrollView {
	private OnScrollListener scrollListener;
	
	public MoveScrollView(Context context) {
		super(context);
	}
	
	public MoveScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public MoveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	
	/**
	 * Reports the current position without waiting for a scroll change, and does nothing when no
	 * listener is set.
	 */
	public void callListener() {
		if (scrollListener != null) {
			scrollListener.onScroll(this, getScrollX(), getScrollY());
		}
	}
	public int getMaxScrollY() {
		// The largest reachable scrollY is the content height minus the visible height, so 1500
		// minus 600 gives 900.
		return computeVerticalScrollRange() - computeVerticalScrollExtent();
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The listener is told before the superclass handles the change and receives the current
		// offsets rather than the old ones.
		if (scrollListener != null) {
			scrollListener.onScroll(this, getScrollX(), getScrollY());
		}
		
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
	    InputMethodManager imm = (InputMethodManager)getContext().getSystemService(
	            Context.INPUT_METHOD_SERVICE);
	    // Runs before the scroll view processes the touch, so the keyboard closes even when the
	    // touch starts a scroll.
	    imm.hideSoftInputFromWindow(getWindowToken(), 0);
	    return super.onTouchEvent(ev);
	 }
	
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.scrollListener = onScrollListener;
	}
	
	public interface OnScrollListener {
		public void onScroll(MoveScrollView v, int scrollX, int scrollY);
	}
}
