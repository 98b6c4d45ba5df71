/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties the field when a touch lands on that icon. Each constructor ends in init,
 * which loads the icon and installs a touch wrapper, a focus wrapper and a text watcher. The
 * listener setters are overridden to wrap the caller's listener rather than replace the wrappers,
 * so other touches and every focus change still reach it.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belvelix.realtorlib.R;
import com.belvelix.realtor.account.StubTextWatcher;

/**
 * EditText that displays an "X" icon on the right side and allows user
 * to click on the icon to quickly clear the entered text. The icon appears only if focussed
 * and not empty.
 */
public class ClearableEditText extends EditText {

    /**
     * Loaded once in init; its intrinsic width sets how wide the clearing touch area is.
     */
    protected Drawable xIcon;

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
    public void setOnTouchListener(View.OnTouchListener otherListener) {
    	// Wrapping keeps the clear behaviour when a caller sets its own listener; the wrapper made
    	// in init is replaced by this one.
    	super.setOnTouchListener(new ClearTextOnButtonClick(otherListener));
    }


    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
       super.setOnFocusChangeListener(new ShowIconOnFocus(l));
    }
    
    private void init(Context context) {
        xIcon = context.getResources().getDrawable(R.drawable.clear_icon);
    	// Goes through super so a wrapper with no further listener is installed directly.
    	super.setOnTouchListener(new ClearTextOnButtonClick(null));
    	super.setOnFocusChangeListener(new ShowIconOnFocus(null));
    	
    	// Make the clear button disappear when the text becomes empty.
        this.addTextChangedListener(new HideIconWhenNoText());
    }
    
	void showXIcon(boolean show) {
		// The third argument is the right-hand slot; passing null removes the icon, and onTouch
		// reads that slot to know whether the icon is showing.
		setCompoundDrawablesWithIntrinsicBounds(null,
				null, show ? xIcon : null, null);
	}	

    private class ClearTextOnButtonClick implements OnTouchListener {

    	private OnTouchListener otherListener;

    	public ClearTextOnButtonClick(OnTouchListener otherListener) {
    		this.otherListener = otherListener;
    	}
    	
		private boolean dispatchToOtherListener(View v, MotionEvent event) {
    		return otherListener != null 
    				? otherListener.onTouch(v, event) : false;
    	}

    	@Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumed = false;
            // Only ACTION_DOWN is tested; other actions, and downs outside the icon, go to the
            // wrapped listener, which gives false when there is none.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCompoundDrawables()[2] != null) {
                    int widthMinusPad = getMeasuredWidth() - getPaddingRight();
                    // With measured width 400, right padding 20 and a 48 px icon, widthMinusPad is
                    // 380, so only x above 332 and up to 380 clears.
                    boolean clickOnRightSide = event.getX() > widthMinusPad - xIcon.getIntrinsicWidth();
                    boolean clickInXBounds = event.getX() <= widthMinusPad;
                    if (clickOnRightSide && clickInXBounds) {
                        // Emptying the text fires HideIconWhenNoText, which removes the icon;
                        // returning true consumes the down event.
                        setText("");
                        consumed = true;
                    } else {
                    	consumed = dispatchToOtherListener(v, event);
                    }
                } else {
                	consumed = dispatchToOtherListener(v, event);
                }
            } else {
            	consumed = dispatchToOtherListener(v, event);
            }
            return consumed;
        }
    }

    private class ShowIconOnFocus implements
			android.view.View.OnFocusChangeListener {
    	
    	private OnFocusChangeListener otherListener;

    	ShowIconOnFocus(OnFocusChangeListener otherListener) {
    		this.otherListener = otherListener;
    	}
    	
    	@Override
    	public void onFocusChange(View v, boolean hasFocus) {
    		// The icon shows only if the field gains focus and already has text; losing focus
    		// always hides it.
    		showXIcon(hasFocus && getText().length() > 0);
    		if (otherListener != null) {
    			otherListener.onFocusChange(v, hasFocus);
    		}
    	}
	}

    private class HideIconWhenNoText extends StubTextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			// Runs after every edit, so the icon also appears once text is typed into a focused
			// empty field.
			showXIcon(hasFocus() && s.length() > 0);
		}
    }
}
