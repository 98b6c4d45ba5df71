/*
 * An AutoCompleteTextView that shows a clear icon on its right edge while it is focused and not
 * empty, and wipes the text when a touch lands on the icon. init, run at the end of every
 * constructor, loads the icon and installs a touch wrapper, a focus wrapper and a text watcher.
 * The overridden listener setters wrap the caller's listener instead of replacing these wrappers,
 * so touches elsewhere and all focus changes still reach it.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.belvelix.realtorlib.R;
import com.belvelix.realtor.account.StubTextWatcher;

/**
 * AutoCompleteTextView that displays an "X" icon on the right side and allows user
 * to click on the icon to quickly clear the entered text. The icon appears only if focussed
 * and not empty.
 */
public class ClearableEditTextWithAutocomplete extends AutoCompleteTextView {

    /**
     * Loaded in init; its intrinsic width decides how far left of the padding edge a touch still
     * clears the text.
     */
    protected Drawable xIcon;

	public ClearableEditTextWithAutocomplete(Context context) {
        super(context);
        init(context);
    }
    public ClearableEditTextWithAutocomplete(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditTextWithAutocomplete(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener otherListener) {
    	// Replaces the wrapper made in init with one that forwards to the given listener, keeping
    	// the clear behaviour.
    	super.setOnTouchListener(new ClearTextOnButtonClick(otherListener));
    }


    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
       super.setOnFocusChangeListener(new ShowIconOnFocus(l));
    }
    
    private void init(Context context) {
        xIcon = context.getResources().getDrawable(R.drawable.clear_icon);
    	// Calls super directly so a wrapper with no forwarding target is installed.
    	super.setOnTouchListener(new ClearTextOnButtonClick(null));
    	super.setOnFocusChangeListener(new ShowIconOnFocus(null));
    	
    	// Make the clear button disappear when the text becomes empty.
        this.addTextChangedListener(new HideIconWhenNoText());
    }
    
	void showXIcon(boolean show) {
		// Sets or removes the right-hand compound drawable; onTouch treats a non-null right
		// drawable as the icon being visible.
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
            boolean consumed;
            // Only a down event can clear; every other action goes straight to the wrapped
            // listener, or yields false when there is none.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCompoundDrawables()[2] != null) {
                    int widthMinusPad = getMeasuredWidth() - getPaddingRight();
                    // Example: width 300, right padding 10 and a 40 px icon give widthMinusPad
                    // 290, so x in the range above 250 up to 290 clears.
                    boolean clickOnRightSide = event.getX() > widthMinusPad - xIcon.getIntrinsicWidth();
                    boolean clickInXBounds = event.getX() <= widthMinusPad;
                    if (clickOnRightSide && clickInXBounds) {
                        // The text watcher sees the empty text and hides the icon; the event
                        // counts as consumed.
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
    		// Shows the icon only when focus is gained with text present, and hides it on focus
    		// loss.
    		showXIcon(hasFocus && getText().length() > 0);
    		if (otherListener != null) {
    			otherListener.onFocusChange(v, hasFocus);
    		}
    	}
	}

    private class HideIconWhenNoText extends StubTextWatcher {
		@Override
		public void afterTextChanged(Editable s) {
			// Fires after each edit, so clearing hides the icon and typing into a focused empty
			// field shows it.
			showXIcon(hasFocus() && s.length() > 0);
		}
    }
}
