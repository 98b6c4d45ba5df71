/*
 * Popup tooltip inflated from photo_swiper_tooltip at its content size. It is dismissed by a touch
 * outside it and shown centered over an anchor view. The optional dismiss listener is installed at
 * construction.
 */
package com.belvelix.realtor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.belvelix.realtor.R;

/**
 * A custom popup that is created from a layout and displayed
 * anchored on a view.
 */
@SuppressLint("ViewConstructor")
public class PhotoSwipeTooltip extends PopupWindow {


    public PhotoSwipeTooltip(Context context, OnDismissListener onDismissListener) {
        super(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.photo_swiper_tooltip, null),
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        setBackgroundDrawable(new BitmapDrawable());

        // Outside touches arrive as ACTION_OUTSIDE, which the interceptor below turns into a
        // dismiss and consumes; all other events pass through to the content.
        setOutsideTouchable(true);

        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    PhotoSwipeTooltip.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        // A null listener leaves the popup without one.
        if (onDismissListener != null) {
            setOnDismissListener(onDismissListener);
        }
    }

    /**
     * Centers the popup over the anchor using the anchor's screen coordinates and the content's
     * natural size. Example: an anchor at (0, 100) sized 1080 by 600 with a 400 by 200 tooltip
     * gives x = 340 and y = 300.
     */
    public void showCentered(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0]
                + anchor.getWidth(), location[1] + anchor.getHeight());
        // set view to measure
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured with unspecified specs before showing, because the content has not been laid
        // out yet and its measured size is needed for centering.
        getContentView().measure(unspecifiedSpec, unspecifiedSpec);

        int measuredWidth = getContentView().getMeasuredWidth();
        int measuredHeight = getContentView().getMeasuredHeight();

        int x = anchorRect.left + (anchorRect.width() - measuredWidth) / 2;
        int y = anchorRect.top + (anchorRect.height() - measuredHeight) / 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        // A width and height of -1 keep the current size, so only the position is reapplied, with
        // force set.
        update(x, y, -1, -1, true);
    }

}
