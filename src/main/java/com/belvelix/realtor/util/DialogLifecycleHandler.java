package com.belvelix.realtor.util;

import android.app.Dialog;

/**
 * Tracks whether a dialog is still live, for views such as CustomToolbar that act on it. After
 * onStop, getDialog returns null; the stopped flag is never reset.
 */
public class DialogLifecycleHandler {
    private Dialog dialog;
    private boolean created;
    private boolean stopped;

    public DialogLifecycleHandler(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onCreate() {
        created = true;
    }

    public void onStop() {
        stopped = true;
        dialog = null;
    }

    public boolean isStopped() {
        return stopped;
    }

    public Dialog getDialog() {
        return dialog;
    }
}
