/*
 * Shows a popup bubble just above an anchor view, with a pointer image that is shifted sideways to
 * line up with the anchor's centre. The Activity constructor inflates the content, measures it and
 * makes outside touches dismiss the popup. show measures the content again, picks a horizontal
 * offset from the room left to the anchor's right and places the popup. relocate repeats show with
 * the last anchor.
 */
package com.belvelix.realtorlib.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.ViewUtil;

public class ToolTip extends PopupWindow {

	/**
	 * Pixel gap kept between the bubble's right edge and the display edge when choosing where the
	 * pointer goes.
	 */
	private static int DISPLAY_MARGIN = 20;
	private Activity activity;
	private View anchor;
	private ImageView pointer;

	public enum PointerLocation {
		TopLeft, TopRight, BottomLeft, BottomRight, TopMiddle, RightMiddle, BottomMiddle, LeftMiddle
	}

	public ToolTip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ToolTip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ToolTip(Context context) {
		super(context);
	}

	/**
	 * Only this constructor sets activity and pointer, and show uses both of them.
	 */
	public ToolTip(Activity activity, String tip, PointerLocation pointerLocation, OnDismissListener dimissListener) {
		super(((LayoutInflater) activity.getBaseContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.tool_tip, null), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		pointer = (ImageView) getContentView().findViewById(R.id.tooltip_pointer);
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		
		// An outside touch dismisses the popup and is consumed, while any other touch passes
		// through to the content.
		setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return true;
				}
				return false;
			}
		});

		if(dimissListener != null){
			setOnDismissListener(dimissListener);
		}
		
		int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		getContentView().measure(unspecifiedSpec, unspecifiedSpec);
	}

	public void show(View anchor) {
		if (anchor != null) {
			WindowManager windowManager = activity.getWindowManager();
			Point displaySize = ViewUtil.getDisplaySize(windowManager.getDefaultDisplay());
			int displayWidth = displaySize.x;
			int margin;
			this.anchor = anchor;
			int[] location= new int[2];
			anchor.getLocationOnScreen(location);
			Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
					location[1] + anchor.getHeight());
			// Measured with unspecified specs, so the size reflects the content's natural size at
			// this moment.
			int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			getContentView().measure(unspecifiedSpec, unspecifiedSpec);

			int tooltipContentWidth = getContentView().getMeasuredWidth();
			int tooltipContentHeight = getContentView().getMeasuredHeight();
			int left;
			int top;
			// Integer arithmetic, for example with display 1080, anchor left 100 and width 200,
			// and bubble width 400: 100+100+300+20=520 is below 1080, so left=100 and margin=100,
			// which puts the pointer a quarter of the way in; less room moves it to the half or
			// three-quarter point.
			if (anchorRect.left + (anchorRect.width() / 2) + (tooltipContentWidth * 3/4) + DISPLAY_MARGIN < displayWidth) {
				left = anchorRect.left + (anchorRect.width() / 2) - (tooltipContentWidth / 4);
				margin = (tooltipContentWidth / 4);
			} else if (anchorRect.left + (anchorRect.width() / 2) + (tooltipContentWidth / 2) + DISPLAY_MARGIN < displayWidth) {
				left = anchorRect.left + (anchorRect.width() / 2) - (tooltipContentWidth / 2);
				margin = (tooltipContentWidth / 2);
			} else {
				left = anchorRect.left + (anchorRect.width() / 2) - (tooltipContentWidth * 3/4);
				margin = (tooltipContentWidth * 3/4);
			}
			// The bubble's bottom edge meets the anchor's top edge.
			top = anchorRect.top - tooltipContentHeight;
			
			showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
			// The -1 values keep the current width and height; this moves the popup to the
			// computed spot even if it was already showing.
			update(left, top, -1, -1, true);
			int margin_adjustment = 10;
			// The pointer's left padding is the chosen margin minus 10, which puts it under the
			// anchor's horizontal centre.
			pointer.setPadding(margin - margin_adjustment, 0, 0, 0);
		}
	}
	
	/**
	 * Does nothing until show has been given a non-null anchor.
	 */
	public void relocate(){
		if(anchor!=null){
			show(anchor);
		}
	}
}
