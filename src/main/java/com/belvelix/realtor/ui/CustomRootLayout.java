/*
 * Hides the soft keyboard when the user drags a finger while it is showing. onSizeChanged sets a
 * flag by comparing this layout's height with the root view's height. onInterceptTouchEvent hides
 * the keyboard on the first move after a press and clears the flag.
 */
package com.belvelix.realtor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

@Deprecated
public class CustomRootLayout extends FrameLayout {
    private InputMethodManager mInputMethodManager;
    private boolean mKeyboardUp;
    /**
     * The threshold is 100dp in pixels (1dp converted for the screen density, times 100), and a
     * smaller height gap is not treated as a keyboard.
     */
    private float mKeyboardOffset =
            TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1,
                    getResources().getDisplayMetrics()) * 100f;

    private float mInitialY;

    public CustomRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(mKeyboardUp) {
            final int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    mInitialY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    double delta = ev.getY() - mInitialY;
                    // Any nonzero vertical motion counts, while horizontal movement alone leaves
                    // the keyboard up.
                    if(delta < 0 || delta > 0) {
                        mInputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
                        mKeyboardUp = false;
                    }
                    break;
            }
        }
        // Always returns false, so touches are only watched and still reach child views.
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int offset = getHeight();
        // For example, at density 2 the threshold is 200px, and a 1920px root with this view at
        // 1200px leaves a 720px gap, so the keyboard counts as up.
        mKeyboardUp = (getRootView().getHeight() - offset) > mKeyboardOffset;
    }
}
