/*
 * Wraps a single cancelable ProgressDialog so repeated show calls do not stack dialogs, and hide
 * can be called at any time; the label resource is read only when a dialog is created.
 */
package com.belvelix.realtorlib.util;

import android.app.ProgressDialog;
import android.content.Context;

import com.belvelix.realtorlib.R;

/**
 * Accept show and hide calls to progress bar.
 * Allow a specific label rather than the default loading label.
 */
public class ProgressIndicator {

    private Context context;
    private ProgressDialog dialog;
    private int labelResId;

    public ProgressIndicator(Context context) {
        this(context, R.string.loading);
    }

    public ProgressIndicator(Context context, int labelResId) {
        this.context = context;
        this.labelResId = labelResId;
    }

    public void setLabelResourceId(int resourceId) {
        labelResId = resourceId;
    }

    public void show() {
        // A dialog the user cancelled reports isShowing false, so the next show builds a fresh
        // one; setLabelResourceId only affects dialogs created after it.
        if (dialog == null || !dialog.isShowing()) {
            dialog = ProgressDialog.show(context, "", context.getString(labelResId));
            dialog.setCancelable(true);
        }
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

}
