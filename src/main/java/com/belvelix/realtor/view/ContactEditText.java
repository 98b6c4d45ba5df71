/*
 * An edit text that gains contact picking when some activity can pick a contact. While the field
 * has focus it shows an add icon at its right edge, and tapping that icon fetches contacts and
 * writes their emails into the field. The overridden listener setters wrap any caller's listener,
 * so the icon handling runs and other events still reach the caller. The appendable attribute
 * decides whether a single email replaces the text or several are joined with semicolons onto what
 * is already there.
 */
package com.belvelix.realtor.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.belvelix.realtor.R;
import com.belvelix.realtor.util.Contact;
import com.belvelix.realtor_core.utils.Strings;

import java.util.List;

public class ContactEditText extends AppCompatEditText {
	/**
	 * When true, every picked contact's email is joined and appended to the existing text. When
	 * false, only the first email replaces it.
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
	
	
	/**
	 * Without a contact picker nothing is set up: no attribute is read, addIcon stays null and no
	 * listeners are installed.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (isApplicable(context)) {

			if (attrs != null) {
				 TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.com_belvelix_realtor_view_ContactEditText);
				 // Index 0 is the first attribute of the styleable array, and the array must be
				 // recycled once read.
				 appendable = styledAttributes.getBoolean(0, false);
				 styledAttributes.recycle();
			}
			
			addIcon = context.getResources().getDrawable(android.R.drawable.ic_input_add);

			// Calling super directly keeps the overrides below from wrapping these listeners a
			// second time. Null means there is no caller listener to pass events to.
			super.setOnTouchListener(new MyOnTouchListener(null));
			super.setOnFocusChangeListener(new MyOnFocusListener(null));
		}
	}
	
	/**
	 * Runs a package manager query on every call, including each time a listener is set.
	 */
	private boolean isApplicable(Context context) {
		List<ResolveInfo> pickContactIntents = context.getPackageManager().queryIntentActivities(ContactActivity.getPickContactIntent(), PackageManager.MATCH_DEFAULT_ONLY);

		// Only applicable when some activity can pick a contact
		return pickContactIntents != null && !pickContactIntents.isEmpty();
	}
	
	/**
	 * Wrapping keeps the icon behaviour when a caller installs its own listener. Without a contact
	 * picker the listener is installed as given.
	 */
	@Override
	public void setOnFocusChangeListener(OnFocusChangeListener l) {
		l = isApplicable(getContext()) ? new MyOnFocusListener(l) : l;
		super.setOnFocusChangeListener(l);
	}
	
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		l = isApplicable(getContext()) ? new MyOnTouchListener(l) : l;
		super.setOnTouchListener(l);
	}
	
	protected Drawable addIcon;
	
	private class MyOnTouchListener implements OnTouchListener {
		private OnTouchListener otherListener;

		public MyOnTouchListener(OnTouchListener l) {
			otherListener = l;
		}

		private boolean handleOtherListener(View v, MotionEvent event) {
			return otherListener != null ? otherListener.onTouch(v, event) : false;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() != MotionEvent.ACTION_DOWN)
				return handleOtherListener(v, event);

			// Index 2 is the right compound drawable, which showAddIcon sets only while the field
			// has focus.
			if (getCompoundDrawables()[2] == null) // Nothing to check
				return handleOtherListener(v, event);

			// The hit zone is the icon's intrinsic width just left of the right padding. For a
			// width of 500, padding of 20 and a 48-pixel icon, x in (432, 480] counts as a tap on
			// the icon.
			int right = getMeasuredWidth() - getPaddingRight();
			if (event.getX() > right - addIcon.getIntrinsicWidth() && event.getX() <= right) {

				Contact.Provider.getInstance().go(getContext(), new Contact.OnContactListener() {

					@Override
					public void onContactList(List<Contact> contactList) {
						StringBuilder sb = null;
						// The first email starts the builder and later ones are prefixed with ';'.
						// When not appendable, the loop stops after the first contact.
						for (Contact contact : contactList) {
							if (sb == null) {
								sb = new StringBuilder();
								sb.append(contact.getEmail());
							} else {
								sb.append(";").append(contact.getEmail());
							}
							if (!appendable)
								break;
						}
						// An empty contact list leaves the text unchanged.
						if (sb == null)
							return;
						String newText = sb.toString();
						if (!Strings.isNullOrEmpty(newText)) {
							if (!appendable)
								setText(newText);
							else {

								// Appending trims the existing text and adds a separator only when
								// needed. Both "a@x" and "a@x;" plus "b@y" give "a@x;b@y", and
								// empty text gives just "b@y".
								String existingText = ContactEditText.this.getText().toString().trim();
								if (existingText.endsWith(";"))
									setText(existingText + newText);
								else if (existingText.length() > 0)
									setText(existingText + ";" + newText);
								else
									setText(newText);

							}
						}
					}

				});

				// Consuming the down event keeps the caller's listener from seeing a tap on the
				// icon.
				return true;
			}

			return handleOtherListener(v, event);
		}

	}

	private class MyOnFocusListener implements OnFocusChangeListener {
		private OnFocusChangeListener otherListener;

		MyOnFocusListener(OnFocusChangeListener l) {
			otherListener = l;
		}

		public void onFocusChange(View v, boolean hasFocus) {
			// The icon shows only while focused, and the caller's listener runs after it.
			showAddIcon(hasFocus);
			if (otherListener != null) {
				otherListener.onFocusChange(v, hasFocus);
			}
		}

	}

	void showAddIcon(boolean showIt) {
		setCompoundDrawablesWithIntrinsicBounds(null, null, showIt ? addIcon : null, null);
	}
	
	
}
