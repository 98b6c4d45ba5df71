/*
 * An EditText that passes touches to its touch listener only when they land in a strip at its
 * right edge as wide as its compound icon. The icon is the first non-null drawable among left,
 * top, right and bottom. The strip is always measured from the right edge, whichever side that
 * drawable is on.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.inject.Inject;

public class ActionEditText extends EditText {
    protected Drawable icon;

    @Inject
    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // A null listener clears touch handling; any other listener is wrapped so it only sees
        // touches inside the icon strip.
        super.setOnTouchListener(l == null ? null : new OnActionButtonClick(l));
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // When all four drawables are null, the icon keeps its earlier value.
        if(left != null) {
            icon = left;
        }
        else if(top != null) {
            icon = top;
        }
        else if(right != null) {
            icon = right;
        }
        else if(bottom != null) {
            icon = bottom;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    private class OnActionButtonClick implements View.OnTouchListener {
        private OnTouchListener otherListener;

        public OnActionButtonClick(OnTouchListener l) {
            this.otherListener = l;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            boolean eventConsumed = false;

            final int xPositionOfClearButton = ActionEditText.this.getMeasuredWidth() - ActionEditText.this.getPaddingRight();
            // With width 400, right padding 20 and an icon 32 wide, the strip is x in (348, 380].
            // Every touch action in it is passed on and consumed, and touches outside it are
            // neither passed on nor consumed.
            if ((motionEvent.getX() > xPositionOfClearButton - icon.getIntrinsicWidth()) &&
                    (motionEvent.getX() <= xPositionOfClearButton)) {
                otherListener.onTouch(view, motionEvent);
                eventConsumed = true;
            }

            return eventConsumed;
        }
    }
}
