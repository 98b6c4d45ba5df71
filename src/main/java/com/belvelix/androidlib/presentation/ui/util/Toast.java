/*
 * Wraps android.widget.Toast: message, length, gravity, offsets and an optional custom view are
 * stored on the instance and applied only when shown. show builds a new platform toast on each
 * call, while showSingleToast reuses one static toast shared by every instance. When showing
 * throws, both fall back to a dialog fragment, which appears only if the context is an
 * AppCompatActivity or directly wraps one.
 */
package com.belvelix.androidlib.presentation.ui.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvelix.androidlib.util.ToastBackupDialogFragment;
import com.belvelix.realtor.logger.RealtorLog;

public class Toast {
    /**
     * Same values as the platform's LENGTH_LONG and LENGTH_SHORT, so they pass straight through to
     * makeText.
     */
    public static final int LENGTH_LONG = 1;
    public static final int LENGTH_SHORT = 0;
    /**
     * Built once from the context and settings of the first showSingleToast caller; the message,
     * length, gravity and view of later callers are ignored.
     */
    public static android.widget.Toast singleToast;
    private final Context ctx;
    private int length = 0;
    private String message = "";
    private View view;
    private int gravity = Gravity.CENTER;
    private int xOffset = 0;
    private int yOffset = 0;

    private Toast(Context context, String textString, int length) {
        this.ctx = context;
        this.message = textString;
        this.length = length;
    }

    /**
     * Leaves the message empty and the length short until set; makeIconToast relies on the custom
     * view for its text.
     */
    public Toast(Context context) {
        this.ctx = context;
    }

    /**
     * Unwraps one level only: a ContextWrapper whose base context is not an AppCompatActivity ends
     * with no dialog and no error.
     */
    private void showBackupDialog() {
        AppCompatActivity activity = null;
        if (ctx instanceof AppCompatActivity) {
            activity = (AppCompatActivity) ctx;
        } else if (ctx instanceof ContextWrapper) {
            try {
                activity = (AppCompatActivity) ((ContextWrapper) ctx).getBaseContext();
            } catch (ClassCastException castException) {
                // ignoring since we tried unwrapping the context, but it wasn't a AppCompatActivity
                activity = null;
            }
        }
        if (activity != null) {
            ToastBackupDialogFragment.showDialog(message, activity);
        }
    }

    private void showToast() {
        android.widget.Toast toast = android.widget.Toast.makeText(ctx, message, length);
        toast.setGravity(gravity, xOffset, yOffset);
        if (view != null) {
            toast.setView(view);
        }
        toast.show();
    }

    public static Toast makeText(Context context, String text, int length) {
        return new Toast(context, text, length);
    }

    public static Toast makeText(Context context, int textResource, int length) {
        return new Toast(context, context.getString(textResource), length);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setMessage(int textResource) {
        this.message = ctx.getString(textResource);
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Any exception from building or showing the toast switches to the backup dialog instead.
     */
    public void show() {
        try {
            showToast();
        } catch (Exception e) {
            showBackupDialog();
        }
    }

    // Reuses one shared toast and only shows it when it is not already visible
    public void showSingleToast() {
        if (singleToast == null) {
            singleToast = android.widget.Toast.makeText(ctx, message, length);
            singleToast.setGravity(gravity, xOffset, yOffset);
            if (view != null) {
                singleToast.setView(view);
            }
        }
        try {
            // Shows unless the toast's view is already on screen. A toast with no view is always
            // shown.
            if (singleToast.getView() == null || !singleToast.getView().isShown()) {
                singleToast.show();
            }
        } catch (Exception e) {
            RealtorLog.e(Toast.class.getName(), e.toString());
            // After a failure the dialog replaces the toast only when the shared toast is not
            // already visibly on screen.
            if (singleToast.getView() == null || !singleToast.getView().isShown()) {
                showBackupDialog();
            }
        }
    }
}
