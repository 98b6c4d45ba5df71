/*
 * Keeps a static registry of the most recently shown dialog, in the current role, and the one
 * shown before it, in the previous role, each with an optional tag. It also builds non-cancelable
 * AlertDialogs that register themselves once shown. registerDialog moves current to previous,
 * records the new dialog and notifies listeners added through addListener, and the lookup methods
 * scan the weak-keyed maps for the role string. A separate map keeps the latest current dialog
 * even after the main registry is cleared. Exceptions while building or showing an alert are
 * logged, not thrown.
 */
package com.belvelix.realtorlib.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.widget.Button;

import com.belvelix.realtor.logger.RealtorLog;
import com.belvelix.realtorlib.R;

import java.util.WeakHashMap;

/**
 * Utilities for creating and managing dialogs during the lifecycle of an Android application.
 * 
 */
public class Dialogs {
	private static final String LOG_TAG = Dialogs.class.getSimpleName();
	/**
	 * Role values stored in the registry maps. After any registration, at most one key holds each
	 * role.
	 */
	private static final String PREVIOUS_DIALOG = "previous";
	private static final String CURRENT_DIALOG = "current";
	
	/**
	 * Theme resource ids exposed for callers, and the shown code does not use them itself.
	 */
	public static final int NORMAL = android.R.style.Theme_Dialog;
    public static final int FULL_SCREEN = R.style.CustomThemeLightNoTitleBar;

	private static OnChangeManager<Dialog> gDialogOnChangeManager = new OnChangeManager<Dialog>();
	/**
	 * Weak keys let a dialog that is no longer referenced elsewhere drop out of every map, so the
	 * lookups below can return null even without a new registration.
	 */
	private static final WeakHashMap<Dialog, String> managedDialogs = new WeakHashMap<Dialog, String>();
	private static final WeakHashMap<Dialog, String> presisteredManagedDialogs = new WeakHashMap<Dialog, String>();
	private static final WeakHashMap<Dialog, Object> managedDialogTags = new WeakHashMap<Dialog, Object>();
	/**
	 * Stands in for a null tag in managedDialogTags, and getCurrentDialogTag turns it back into
	 * null when read.
	 */
	private static final Object NULL_TAG = new Object();
	
	/**
	 * Registers reference to the dialog as being managed.
	 * 
	 * A managed dialog is simply stored in a static variable. This provides a mechanism for
	 * examining a reference to a platform dialog that may be shown or hidden as a result of activity navigation
	 * and lifecycle. 
	 * 
	 * The stored references are maintained in a WeakHashMap. Thus, if a managed dialog is dismissed
	 * and not otherwise referenced, it will be garbage collected.  It is the consumers responsibility
	 * to ensure that references to the dialog are released when closed. For Android Activites, ensure
	 * that dialog references are closed in the onStop() or onPause() activity lifecycle methods which
	 * are called when the activity is no longer the foreground activity. 
	 * 
	 * @param dialog
	 */
	public static void registerDialog(final Dialog dialog) {
		// Registers with no tag, so getCurrentDialogTag will return null for this dialog.
		registerDialog(dialog, NULL_TAG);
	}
	
	public static void registerDialog(final Dialog dialog, final Object tag) {
		// Passing null clears the current and previous roles but leaves the persisted dialog in
		// place, and it does not notify listeners.
		if (dialog == null) {
			// clear dialog registry
			managedDialogs.clear();
			managedDialogTags.clear();
		} else {
			final Dialog previousDialog = getCurrentDialog();
			// Registering the dialog that is already current does nothing, so its tag is not
			// replaced and listeners are not told again.
			if (previousDialog != dialog) {
				// The previous tag is read before the maps are cleared, because the lookup depends
				// on the entries that the clear removes.
				final Object previousTag = getCurrentDialogTag();
				
				if (dialog != null) {
					presisteredManagedDialogs.clear();
				}
				
				// Clearing first means any older previous dialog is dropped, so only two levels
				// are ever kept.
				managedDialogs.clear();
				managedDialogTags.clear();
				
				if (previousDialog != null) {
					managedDialogs.put(previousDialog, PREVIOUS_DIALOG);
					managedDialogTags.put(previousDialog, previousTag);
				}
				
				// add dialog to dialog registry
				managedDialogs.put(dialog, CURRENT_DIALOG);
				managedDialogTags.put(dialog, (tag != null) ? tag : NULL_TAG);
				presisteredManagedDialogs.put(dialog, CURRENT_DIALOG);
				// Listeners hear about the change only after every map already reflects the new
				// dialog.
				gDialogOnChangeManager.informChange(dialog);
			}
		}
	}
	
	public static void addListener(OnChange.Listener<Dialog> listener) {
		gDialogOnChangeManager.addListener(listener);
	}
	
	public static void removeListener(OnChange.Listener<Dialog> listener) {
		gDialogOnChangeManager.removeListener(listener);
	}
	
	public static Dialog getCurrentDialog() {
		Dialog result = null;

		// A plain scan over the weak map, which returns the first key found with the current role.
		for (Dialog dialog : managedDialogs.keySet()) {
			if (CURRENT_DIALOG.equals(managedDialogs.get(dialog))) {
				result = dialog;
				break;
			}
		}
		return result;
	}
	
	
	public static Dialog getPresisteredDialog() {
		Dialog result = null;
		// This null check always passes, because the field is final and initialized when it is
		// declared.
		if (presisteredManagedDialogs != null) {
			for (Dialog dialog : presisteredManagedDialogs.keySet()) {
				if (CURRENT_DIALOG.equals(presisteredManagedDialogs.get(dialog))) {
					result = dialog;
					break;
				}
			}
		}
		return result;
	}
	
	/**
	 * A tag registered as null and a missing current dialog both give null here.
	 */
	public static Object getCurrentDialogTag() {
		Object tag = null;
		
		Dialog d = getCurrentDialog();
		if (d != null) {
			tag = managedDialogTags.get(d);
			if (tag == NULL_TAG) {
				tag = null;
			}
		}
		return tag;
	}
	
	public static Dialog getPreviousDialog() {
		Dialog result = null;

		for (Dialog dialog : managedDialogs.keySet()) {
			if (PREVIOUS_DIALOG.equals(managedDialogs.get(dialog))) {
				result = dialog;
				break;
			}
		}
		return result;
	}
	
	public static boolean isDialogVisible() {
		Dialog dialog = getCurrentDialog();
		// Falls back to the previous dialog when the current one is missing or hidden, so a
		// still-visible earlier dialog still counts.
		if (dialog == null || !dialog.isShowing()) {
			dialog = getPreviousDialog();
		}
		return (dialog != null) ? dialog.isShowing() : false;
	}
	
	/**
	 * Creates and shows a modal AlertDialog.
	 * 
	 * @param context
	 * @param titleResId
	 * @param messageResId
	 * @param okListener
	 */
	public static void showModalAlert(Context context, int titleResId, int messageResId,
			OnClickListener okListener) {
		// Resource lookups happen inside the try, so a bad id is logged instead of thrown.
		try {
			Resources res = context.getResources();
			showModalAlert(context, res.getString(titleResId), 
				res.getString(messageResId), okListener);
		} catch (Exception exp) {
			onRuntimeException(exp);
		}
	}

	/**
	 * Creates and shows a modal AlertDialog.
	 * 
	 * @param ctxt
	 * @param title
	 * @param message
	 * @param okListener
	 */
	public static void showModalAlert(Context ctxt, String title, String message, OnClickListener okListener) {
		showModalAlert(ctxt, title, message, okListener, null);
	}

	/**
	 * Creates and shows a modal AlertDialog.
	 * 
	 * @param ctxt
	 * @param title
	 * @param message
	 * @param okListener
	 * @param tag
	 */
	public static void showModalAlert(Context ctxt, String title, String message, OnClickListener okListener,
			Object tag) {
		try {
			Resources res = ctxt.getResources();
			// setCancelable(false) keeps the back key and outside touches from dismissing the
			// alert, so only the OK button closes it. show() runs before registration, so the
			// registered dialog is already showing.
			AlertDialog dialog = new AlertDialog.Builder(ctxt)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(res.getString(R.string.ok), okListener)
			.setCancelable(false)
			.show();
			registerDialog(dialog, tag);
		} catch (Exception exp) {
			onRuntimeException(exp);
		}
	}
	
	public static void showModalAlert(Context ctxt, int titleResId, int messageResId, int iconResId,
			int firstButtonResId, OnClickListener firstButtonListener, int secondButtonResId, 
			OnClickListener secondButtonListener) {
		// A resource id of 0 for any text leaves that text null, and an icon id of 0 or less
		// leaves no icon.
		AlertDialogConfig dialogConfig = new AlertDialogConfig(ctxt);
		dialogConfig.setTitleResId(titleResId);
		dialogConfig.setMessageResId(messageResId);
		dialogConfig.setIconDrawableResId(iconResId);
		dialogConfig.setFirstButtonTextResId(firstButtonResId);
		dialogConfig.setFirstButtonListener(firstButtonListener);
		dialogConfig.setSecondButtonTextResId(secondButtonResId);
		dialogConfig.setSecondButtonListener(secondButtonListener);
		showModalAlert(dialogConfig);
	}
	
	public static void showModalAlert(Context ctxt, String title, String message, Drawable icon,
			String firstButtonText, OnClickListener firstButtonListener, String secondButtonText, 
			OnClickListener secondButtonListener) {
		AlertDialogConfig dialogConfig = new AlertDialogConfig(ctxt);
		dialogConfig.setTitle(title);
		dialogConfig.setMessage(message);
		dialogConfig.setIconDrawable(icon);
		dialogConfig.setFirstButtonText(firstButtonText);
		dialogConfig.setFirstButtonListener(firstButtonListener);
		dialogConfig.setSecondButtonText(secondButtonText);
		dialogConfig.setSecondButtonListener(secondButtonListener);
		showModalAlert(dialogConfig);
	}
	
	public static void showModalAlert(AlertDialogConfig dialogConfig) {
		try {
			
			AlertDialog alertDialog = new AlertDialog.Builder(dialogConfig.getContext())
			.setTitle(dialogConfig.getTitle())
			.setMessage(dialogConfig.getMessage())
			.setIcon(dialogConfig.getIconDrawable())
			.setPositiveButton(dialogConfig.getFirstButtonText(), dialogConfig.getFirstButtonListener())
			.setNegativeButton(dialogConfig.getSecondButtonText(), dialogConfig.getSecondButtonListener())
			.setCancelable(false)
			.show();
			
			// Buttons can be fetched only after show(), which is why the enable flags are applied
			// here and not on the builder.
			if (!dialogConfig.isFirstButtonEnabled()) {
				Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				if (b != null) {
					b.setEnabled(false);
				}
			}
			
			if (!dialogConfig.isSecondButtonEnabled()) {
				Button b = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				if (b != null) {
					b.setEnabled(false);
				}
			}
			
			if (!dialogConfig.isSearchKeyEnabled()) {
				// Returning true consumes the first press of the search key so it cannot act while
				// the alert is up, and repeat events of a held key are not consumed.
				alertDialog.setOnKeyListener(new OnKeyListener() {
					@Override
				    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				        return (keyCode == KeyEvent.KEYCODE_SEARCH && event.getRepeatCount() == 0);
				    }
				});
			}
			
			registerDialog(alertDialog, dialogConfig.getTag());
			
		} catch (Exception exp) {
			onRuntimeException(exp);
		}
	}
	
	private static void onRuntimeException(Exception exception) {
		RealtorLog.e(LOG_TAG, "failed to show alert dialog", exception);
	}
	
	/**
	 * An id of 0 means the text is left out, and it gives null instead of a resource lookup.
	 */
	static String getResourceString(Resources res, int stringResId) {
		return (stringResId != 0) ? res.getString(stringResId) : null;
	}
	
	/**
	 * Collects the settings for showModalAlert(AlertDialogConfig). Every field except the context
	 * is optional, and the three enable flags start true. The ...ResId setters resolve resources
	 * immediately through the stored context, so that context must be non-null before they are
	 * called.
	 */
	public static class AlertDialogConfig {
		private Context context;
		private String title;
		private String message;
		private Drawable iconDrawable;
		private String firstButtonText;
		private OnClickListener firstButtonListener;
		private String secondButtonText;
		private OnClickListener secondButtonListener;
		private boolean firstButtonEnabled = true;
		private boolean secondButtonEnabled = true;
		private boolean searchKeyEnabled = true;
		private Object tag;

		public AlertDialogConfig(Context ctxt) {
			this.context = ctxt;
		}

		public Context getContext() {
			return context;
		}
		
		public Resources getResources() {
			return context.getResources();
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
		
		public void setTitleResId(int stringResId) {
			setTitle(getResourceString(getResources(), stringResId));
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}
		
		public void setMessageResId(int stringResId) {
			setMessage(getResourceString(getResources(), stringResId));
		}

		public Drawable getIconDrawable() {
			return iconDrawable;
		}

		public void setIconDrawable(Drawable iconDrawable) {
			this.iconDrawable = iconDrawable;
		}
		
		public void setIconDrawableResId(int drawableResId) {
			// Ids of 0 or less are ignored, and any icon already set stays in place.
			if (drawableResId > 0) {
				setIconDrawable(getResources().getDrawable(drawableResId));
			}
		}

		public String getFirstButtonText() {
			return firstButtonText;
		}

		public void setFirstButtonText(String firstButtonText) {
			this.firstButtonText = firstButtonText;
		}
		
		public void setFirstButtonTextResId(int stringResId) {
			setFirstButtonText(getResourceString(getResources(), stringResId));
		}

		public OnClickListener getFirstButtonListener() {
			return firstButtonListener;
		}

		public void setFirstButtonListener(OnClickListener firstButtonListener) {
			this.firstButtonListener = firstButtonListener;
		}
		
		public boolean isFirstButtonEnabled() {
			return firstButtonEnabled;
		}

		public void setFirstButtonEnabled(boolean firstButtonEnabled) {
			this.firstButtonEnabled = firstButtonEnabled;
		}

		public String getSecondButtonText() {
			return secondButtonText;
		}

		public void setSecondButtonText(String secondButtonText) {
			this.secondButtonText = secondButtonText;
		}
		
		public void setSecondButtonTextResId(int stringResId) {
			setSecondButtonText(getResourceString(getResources(), stringResId));
		}

		public OnClickListener getSecondButtonListener() {
			return secondButtonListener;
		}

		public void setSecondButtonListener(OnClickListener secondButtonListener) {
			this.secondButtonListener = secondButtonListener;
		}

		public boolean isSecondButtonEnabled() {
			return secondButtonEnabled;
		}

		public void setSecondButtonEnabled(boolean secondButtonEnabled) {
			this.secondButtonEnabled = secondButtonEnabled;
		}
		
		public boolean isSearchKeyEnabled() {
			return searchKeyEnabled;
		}

		public void setSearchKeyEnabled(boolean isSearchKeyEnabled) {
			this.searchKeyEnabled = isSearchKeyEnabled;
		}

		public Object getTag() {
			return tag;
		}

		/**
		 * The tag is stored with the dialog on registration and can later be read back through
		 * Dialogs.getCurrentDialogTag.
		 */
		public void setTag(Object tag) {
			this.tag = tag;
		}
	}

}
