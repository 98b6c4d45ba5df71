package com.belvelix.realtorlib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.AndroidAppInfo;
import com.belvelix.realtorlib.util.Contact;
import com.belvelix.realtorlib.util.Strings;

import java.util.List;

/**
 * {@link EditText} that displays an "+" icon on the right side and allows user
 * to click on the icon to add one or more contacts.
 * The email addresses of the chosen contacts are then put into this text box.
 * 
 * This control is intended to be used for email recipients. The addition of the
 * icon is not done if the Contact functionality is not applicable, which is
 * decided with {@link AndroidAppInfo#isIntentValid} on
 * {@link ContactActivity#getPickContactIntent()}.
 * 
 * To configure, include the layout in the main XML layout of the activity.
 * 
 * &lt;com.belvelix.realtorlib.view.ContactEditText
 *        xmlns:contactEditText="http://schemas.android.com/apk/res-auto"
 *        contactEditText:appendable="false"
 *        android:id="@+id/buyerEmailOrPhone" /&gt;
 */
public class ContactEditText extends EditText {
	
	/**
     * The add image that will appear on the far right of the edit text.
     */
    protected Drawable addIcon;
    
    /**
     * Whether multiple entries can be semicolon-delimited in the text box.
     */
    boolean appendable;

	public ContactEditText(Context context) {
        super(context);
        init(context, null);
    }
    
    public ContactEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContactEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener other) {
    	// When the picker is unavailable, the caller's listener is installed unwrapped, so the
    	// view behaves like a plain EditText.
    	super.setOnTouchListener(isApplicable() ? new MyOnTouchListener(other) : other);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener other) {
       super.setOnFocusChangeListener(isApplicable() ? new MyOnFocusListener(other) : other);
    }
    
    /**
     * Return true if the additional functionality can be added.
     */
    private static boolean isApplicable() {
		// Both the API level and a resolvable pick-contact intent are required. This is evaluated
		// again on every listener change.
		return Build.VERSION.SDK_INT >= 9
				&& AndroidAppInfo.isIntentValid(ContactActivity.getPickContactIntent());
	}

	private void init(Context context, AttributeSet attrs) {
        
		// When the picker is unavailable, addIcon stays null and appendable stays false. No
		// wrapper is installed, so the touch code that reads addIcon never runs.
		if (!isApplicable()) {
			return;
		}

        if (attrs != null) {
            TypedArray moveAttrs = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtorlib_view_ContactEditText);
            // Index 0 is the first attribute of the styleable. It defaults to false when the
            // layout omits it.
            appendable = moveAttrs.getBoolean(0, false);
            // The TypedArray must be recycled once its values are read.
            moveAttrs.recycle();
        }

    	addIcon = context.getResources().getDrawable(android.R.drawable.ic_input_add);
    	super.setOnTouchListener(new MyOnTouchListener(null));
    	super.setOnFocusChangeListener(new MyOnFocusListener(null));
    }
    
	void showAddIcon(boolean show) {
		setCompoundDrawablesWithIntrinsicBounds(null, null, show ? addIcon : null, null);
	}	

    private class MyOnTouchListener implements OnTouchListener {

    	private OnTouchListener otherListener;

    	public MyOnTouchListener(OnTouchListener otherListener) {
    		this.otherListener = otherListener;
    	}
    	
		private boolean dispatchToOtherListener(View v, MotionEvent event) {
    		return otherListener != null 
    				? otherListener.onTouch(v, event) : false;
    	}

    	@Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean consumed;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCompoundDrawables()[2] != null) {
                    int widthMinusPad = getMeasuredWidth() - getPaddingRight();
                    boolean clickOnRightSide = event.getX() > widthMinusPad - addIcon.getIntrinsicWidth();
                    boolean clickInXBounds = event.getX() <= widthMinusPad;
                    if (clickOnRightSide && clickInXBounds) {
                    	// The picker runs asynchronously, so the touch is reported as consumed
                    	// before any contact comes back.
                    	Contact.Provider.getInstance().go(getContext(), new Contact.OnContactListener() {
							
							@Override
							public void onContactList(List<Contact> contactList) {
								// Find the email addresses and add them to the text box.
								StringBuilder buf = null;
								// When appendable is false, only the first contact's email is
								// used. Otherwise the emails are joined with ";". For example, a@x
								// and b@x become "a@x;b@x".
								for (Contact c : contactList) {
									if (buf == null) {
										buf = new StringBuilder();
										buf.append(c.getEmail());
									} else {
										buf.append(";").append(c.getEmail());
									}									
									if (!appendable) break;
								}
								// buf stays null when the contact list is empty, and the text is
								// left unchanged.
								if (buf != null) {
									String contacts = buf.toString();
									if (contacts != null && !Strings.isEmptyOrWhiteSpace(contacts)) {
										if (!appendable) {
											setText(contacts);
										} else {
											// Existing text is trimmed, then joined with a single
											// ";". "a@x;" becomes "a@x;b@x", "a@x" also becomes
											// "a@x;b@x", and whitespace-only text becomes just
											// "b@x".
											String old = getText().toString().trim();
											if (old.endsWith(";")) {
												setText(old + contacts);
											} else if (old.length() > 0) {
												setText(old + ";" + contacts);
											} else {
												setText(contacts);
											}
										}
									}
								}
							}
						});												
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

    private class MyOnFocusListener implements
			android.view.View.OnFocusChangeListener {
    	
    	private OnFocusChangeListener otherListener;

    	MyOnFocusListener(OnFocusChangeListener otherListener) {
    		this.otherListener = otherListener;
    	}
    	
    	@Override
    	public void onFocusChange(View v, boolean hasFocus) {
    		// Unlike the clear icon, the add icon shows on focus whether or not there is text.
    		showAddIcon(hasFocus);
    		if (otherListener != null) {
    			otherListener.onFocusChange(v, hasFocus);
    		}
    	}
	}
}
