/*
 * An action bar whose app icon acts as a back key. The press goes to the dialog currently shown by
 * the attached DialogLifecycleHandler, or to the hosting Activity when there is none or the
 * handler is stopped. Before dispatching, the soft keyboard of the focused view is hidden.
 * getDialog is the single gate that decides between dialog and activity, and dismissDialog reuses
 * it.
 */
package com.belvelix.realtorlib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.markupartist.android.widget.ActionBar;
import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.util.DialogLifecycleHandler;

public class BasicActionBar extends ActionBar {

    public interface Listener {
        boolean isDismissable();
    }

    /**
     * Set through setListener; may be null.
     */
    Listener listener;
    /**
     * Optional. While it is null, getDialog returns null and back always goes to the activity.
     */
    DialogLifecycleHandler dialogLifecycleHandler;

    public BasicActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // App icon acts as back: sent to the shown dialog if any, otherwise to the activity
        setAppIconAction(new Action() {

            // The dialog is re-read on every press, so a dialog shown or stopped after
            // construction is handled correctly.
            public void performAction(View view) {
                Dialog dialog = getDialog();
                if (dialog != null) {
                    hideSoftKeyboard(context, dialog.getCurrentFocus());
                    // A down event followed by an up event forms a full back-key press for the
                    // receiver.
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

                } else if (view.getContext() instanceof Activity) {
                    Activity activity = (Activity) view.getContext();
                    hideSoftKeyboard(context, activity.getCurrentFocus());
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
            }

            public View getView(LayoutInflater inflator, ViewGroup actionRoot) {
                View view = inflator.inflate(R.layout.actionbar_app_icon_back, actionRoot, false);
                return view;
            }
        });

        // The back icon is drawn without a separator after it.
        setAppIconSeperatorVisibility(false);
    }

    /**
     * With no focused view there is no window token to use, so nothing is hidden.
     */
    static void hideSoftKeyboard(Context context, View focusedField) {
        if (focusedField != null) {
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedField.getWindowToken(), 0);
        }
    }

    public void setDialogLifecycleHandler(DialogLifecycleHandler dialogLifecycleHandler) {
        this.dialogLifecycleHandler = dialogLifecycleHandler;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Returns the dialog only while the handler reports it is not stopped; otherwise it returns
     * null.
     */
    protected Dialog getDialog() {
        if (dialogLifecycleHandler != null && !dialogLifecycleHandler.isStopped()) {
            return dialogLifecycleHandler.getDialog();
        }
        return null;
    }

    protected void dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
