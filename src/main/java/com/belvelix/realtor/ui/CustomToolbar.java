/*
 * Toolbar with a back-arrow navigation icon. Its click hides the soft keyboard and, when a live
 * dialog is tracked, sends that dialog a back press. The dialog comes from a
 * DialogLifecycleHandler set by the owner; without one, or once it reports stopped, clicks act on
 * the context's activity.
 */
package com.belvelix.realtor.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.belvelix.realtor.R;
import com.belvelix.realtor.util.DialogLifecycleHandler;

public class CustomToolbar extends Toolbar {

	private DialogLifecycleHandler mDialogLifecycleHandler;

	private Context mContext;

	public CustomToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		setNavigationIcon(new IconDrawable(mContext, MaterialIcons.md_arrow_back).colorRes(R.color.icon).actionBarSize());
		setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Dialog dialog = CustomToolbar.this.getDialog();
				if (dialog != null) {
					hideSoftKeyboard(getToolbarContext(CustomToolbar.this), dialog.getCurrentFocus());
					dialog.onBackPressed();
				} else {
					// Without a dialog, only the keyboard is hidden, and only when the context is
					// an Activity.
					if (getToolbarContext(CustomToolbar.this) instanceof Activity) {
						hideSoftKeyboard(getToolbarContext(CustomToolbar.this),
								((Activity) getToolbarContext(CustomToolbar.this)).getCurrentFocus());
					}
				}
			}
		});
	}

	protected Dialog getDialog() {
		if (mDialogLifecycleHandler == null || mDialogLifecycleHandler.isStopped()) {
			return null;
		}
		return mDialogLifecycleHandler.getDialog();
	}

	void hideSoftKeyboard(Context context, View currentFocus) {
		// With no focused view there is no window token to hide from, so nothing happens.
		if (currentFocus != null) {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
	}

	@Override
	public void inflateMenu(int resId) {
		super.inflateMenu(resId);
	}

	public void setDialogLifecycleHandler(DialogLifecycleHandler mDialogLifecycleHandler) {
		this.mDialogLifecycleHandler = mDialogLifecycleHandler;
	}

	@Override
	public void setNavigationIcon(int icon) {
		super.setNavigationIcon(icon);
	}

	/**
	 * Gives the click listener the context that was passed to the constructor.
	 */
	static Context getToolbarContext(CustomToolbar customToolbar) {
		return customToolbar.mContext;
	}
}
