/*
 * Shows a popup tooltip inflated from a layout and sized to its content. Any outside touch
 * dismisses it, and show places it centered over an anchor view in screen coordinates.
 */
package com.belvelix.realtorlib.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvelix.realtorlib.R;

@SuppressLint("ViewConstructor")
public class SrpPhotoSwipeTooltip extends PopupWindow
{
	public SrpPhotoSwipeTooltip(Context context,
								OnDismissListener onDismissListener) {
		super(((LayoutInflater) context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.srp_photo_tab_swipe_tooltip, null),
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		// Together with setOutsideTouchable, this lets touches outside the popup reach the
		// interceptor below as ACTION_OUTSIDE.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);

		setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Outside touches dismiss the popup and are consumed; all other touches are passed
				// on to the content.
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				return false;
			}
		});

		// A null listener leaves no dismiss listener set.
		if (onDismissListener != null) {
			setOnDismissListener(onDismissListener);
		}
	}

	public void show(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());

		// Measures the content with no constraints to get its natural size before positioning.
		int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		getContentView().measure(unspecifiedSpec, unspecifiedSpec);

		int tooltipContentWidth = getContentView().getMeasuredWidth();
		int tooltipContentHeight = getContentView().getMeasuredHeight();

		// Center the tooltip relative to anchor view
		int xPx = anchorRect.left + (anchorRect.width() - tooltipContentWidth)
				/ 2;
		// Example: an anchor top of 400 and height of 100, with a content height of 60, gives a y
		// of 400 + 20 = 420.
		int yPx = anchorRect.top + (anchorRect.height() - tooltipContentHeight)
				/ 2;

		showAtLocation(anchor, Gravity.NO_GRAVITY, xPx, yPx);
		// Passing -1 for width and height keeps the current size while forcing the computed
		// position to be applied again.
		update(xPx, yPx, -1, -1, true);
	}
}
