/*
 * Text field that, when some app on the device can pick contacts, shows an add icon at its right
 * edge while focused. It fills in email addresses chosen from that picker. init reads the
 * appendable flag and installs wrapper touch and focus listeners. The setters wrap any listener a
 * caller supplies, so the caller's listener still runs. The focus wrapper shows or hides the icon,
 * and the touch wrapper opens the picker only while the icon is shown.
 */
package com.belvelix.realtor.ui;

import android.content.Context;
import android.content.Intent;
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

	protected Drawable addIcon;
	/**
	 * When true, several picked contacts are joined with semicolons and added after existing text.
	 * When false, only the first contact's email replaces the text.
	 */
	boolean appendable;
	
	public ContactEditText(Context context) {
		super(context);
		init(context,null);
	}

	private void init(Context context, AttributeSet attrs) {
		if (isApplicable(context)){
			if (attrs != null) {
				TypedArray a = getContext().obtainStyledAttributes(attrs,
						R.styleable.com_belvelix_realtor_view_ContactEditText);
				// Index 0 of the ContactEditText styleable is read as the appendable flag,
				// defaulting to false.
				appendable = a.getBoolean(0, false);
				a.recycle();
			}
			addIcon = context.getResources().getDrawable(android.R.drawable.ic_input_add);
			// Calls the super setters so the overrides' repeated isApplicable query is skipped.
			super.setOnTouchListener(new MyOnTouchListener(null));
			super.setOnFocusChangeListener(new MyOnFocusListener(null));
		}
	}
	
	/**
	 * True when at least one activity resolves the pick-contact intent. The package manager is
	 * queried again on every call.
	 */
	private boolean isApplicable(Context context) {
		Intent contactIntent = ContactActivity.getPickContactIntent();
		List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(
				contactIntent, PackageManager.MATCH_DEFAULT_ONLY);
		return list != null && !list.isEmpty();
	}

	public ContactEditText(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context, attrs);
	}

	public ContactEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@Override
	public void setOnFocusChangeListener(final OnFocusChangeListener l) {
		super.setOnFocusChangeListener(isApplicable(getContext())? new MyOnFocusListener(l) : l);
	}
	
	@Override
	public void setOnTouchListener(OnTouchListener l) {
		super.setOnTouchListener(isApplicable(getContext()) ? new MyOnTouchListener(l) : l);
	}

	void showAddIcon(boolean focus) {
		setCompoundDrawablesWithIntrinsicBounds(null, null, focus?addIcon:null, null);
	}
	
	private class MyOnTouchListener implements OnTouchListener{

		private OnTouchListener otherListener;

		public MyOnTouchListener(OnTouchListener otherListener) {
			this.otherListener = otherListener;
		}

		private boolean dispatchToOtherListener(View v, MotionEvent event) {
			if (otherListener != null) {
				return otherListener.onTouch(v, event);
			}else {
				return false;
			}
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				// No right drawable, as when the field is unfocused, means touches pass straight
				// to the caller's listener.
				if(getCompoundDrawables()[2] == null){
					return dispatchToOtherListener(v, event);
				}

				// Hit test on the icon's horizontal strip. With width 600, right padding 20 and a
				// 48-pixel icon, x must be above 532 and at most 580. A hit is consumed and not
				// passed on.
				if(event.getX() > getMeasuredWidth()-getPaddingRight()-addIcon.getIntrinsicWidth() &&
						event.getX() <= getMeasuredWidth()-getPaddingRight()){
					Contact.Provider.getInstance().go(getContext(), new Contact.OnContactListener() {
						@Override
						public void onContactList(List<Contact> contacts) {
							StringBuilder builder = null;
							for (Contact contact: contacts){
								if (builder == null){
									builder = new StringBuilder();
									builder.append(contact.getEmail());
								}else{
									builder.append(";").append(contact.getEmail());
								}
								if (!appendable){
									break;
								}
							}
							if (builder != null){
								String emails = builder.toString();
								if (!Strings.isNullOrEmpty(emails)){
									if (!appendable){
										setText(emails);
									}else{
										// Text "a@x;" plus "b@y" gives "a@x;b@y". Text "a@x" gives
										// the same result with a ";" inserted. Blank text gives
										// just "b@y".
										String text = getText().toString().trim();
										if (text.endsWith(";")){
											setText(text+ emails);
										}else if (text.length()>0){
											setText(text+";"+ emails);
										}else{
											setText(emails);
										}
									}
								}
							}
						}
					});
					return true;
				}
			}
			return dispatchToOtherListener(v, event);
		}
	}
	
	private class MyOnFocusListener implements OnFocusChangeListener{
		
		private OnFocusChangeListener otherListener;
		
		MyOnFocusListener(OnFocusChangeListener otherListener){
			this.otherListener = otherListener;
		}

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			showAddIcon(hasFocus);
			if (otherListener!=null){
				otherListener.onFocusChange(v, hasFocus);
			}
		}
	}
}
