/*
 * Scroll view that reports its scroll position to a single listener on every scroll change. It
 * also hides the soft keyboard on every touch it receives.
 */
package com.belvelix.realtor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

public class MoveScrollView extends ScrollView{

	private OnScrollListener scrollListener;

	public MoveScrollView(Context context) {
		super(context);
	}
	
	/**
	 * Reports the current position on demand, without waiting for a scroll.
	 */
	public void callListener() {
		if (scrollListener != null) {
			scrollListener.onScroll(this, getScrollX(), getScrollY());
		}
	}

	public int getMaxScrollY(){
		// Largest reachable scrollY. With 2000 pixels of content and 800 visible, it is 1200.
		return computeVerticalScrollRange() - computeVerticalScrollExtent();
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The listener sees the new position before the superclass handles the change.
		if (scrollListener != null){
			scrollListener.onScroll(this, getScrollX(), getScrollY());
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindowToken(), 0);
		return super.onTouchEvent(event);
	}

	public void setOnScrollListener(OnScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public MoveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MoveScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public interface OnScrollListener{
		void onScroll(MoveScrollView view, int x, int y);
	}

}
