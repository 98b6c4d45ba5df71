/*
 * An EditText that shows a clear icon on its right edge while it has focus and holds text; tapping
 * the icon empties the field. The touch and focus listeners set by callers are wrapped, so the
 * clear and icon handling keep working and the callers' listeners still get their events. init
 * installs the same wrappers with no inner listener, so the behaviour works even when no caller
 * listener is set. A text watcher updates the icon on every edit.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.inject.Inject;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.StubTextWatcher;

public class ClearableEditText extends EditText {
    protected Drawable xIcon;

    @Inject
    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // The new wrapper replaces the one from init; a null listener is allowed, because dispatch
        // checks for null.
        super.setOnTouchListener(new ClearTextOnButtonClick(l));
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(new ShowIconOnFocus(l));
    }

    private void init(Context context) {
        xIcon = context.getResources().getDrawable(R.drawable.clear_icon);
        super.setOnTouchListener(new ClearTextOnButtonClick(null));
        super.setOnFocusChangeListener(new ShowIconOnFocus(null));
        addTextChangedListener(new HideIconWhenNoText());
    }

    private void showXIcon(boolean show) {
        // Sets all four compound drawables together, so any left, top or bottom drawable is
        // cleared each time the icon shows or hides.
        setCompoundDrawablesWithIntrinsicBounds(null, null, show ? xIcon : null, null);
    }

    private class ClearTextOnButtonClick implements View.OnTouchListener {
        private OnTouchListener otherListener;

        public ClearTextOnButtonClick(OnTouchListener l) {
            this.otherListener = l;
        }

        private boolean dispatchToOtherListener(View view, MotionEvent motionEvent) {
            return otherListener == null ? false : otherListener.onTouch(view, motionEvent);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            boolean eventConsumed;

            // Only ACTION_DOWN can clear the text; move, up and other actions always go to the
            // caller's listener.
            if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
                eventConsumed = dispatchToOtherListener(view, motionEvent);
            } else if (ClearableEditText.this.getCompoundDrawables()[2] == null) {
                eventConsumed = dispatchToOtherListener(view, motionEvent);
            } else {
                final int xPositionOfClearButton = ClearableEditText.this.getMeasuredWidth() -
                                                           ClearableEditText.this.getPaddingRight();
                // With width 300, right padding 10 and an icon 24 wide, a down at x in (266, 290]
                // clears the field.
                if ((motionEvent.getX() > xPositionOfClearButton - xIcon.getIntrinsicWidth()) &&
                        (motionEvent.getX() <= xPositionOfClearButton)) {
                    // Emptying the text fires afterTextChanged, which hides the icon again; the
                    // down is consumed, so the caller's listener never sees it.
                    ClearableEditText.this.setText("");
                    eventConsumed = true;
                } else {
                    eventConsumed = dispatchToOtherListener(view, motionEvent);
                }
            }

            return eventConsumed;
        }
    }

    private class ShowIconOnFocus implements OnFocusChangeListener {
        private OnFocusChangeListener otherListener;

        private ShowIconOnFocus(OnFocusChangeListener otherListener) {
            this.otherListener = otherListener;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Shows the icon only when gaining focus with text present; losing focus always hides
            // it.
            ClearableEditText.this.showXIcon(hasFocus && ClearableEditText.this.getText().length() > 0);
            if (otherListener != null) {
                otherListener.onFocusChange(v, hasFocus);
            }
        }
    }

    private class HideIconWhenNoText extends StubTextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
            ClearableEditText.this.showXIcon((ClearableEditText.this.hasFocus() && editable.length() > 0));
        }
    }
}
