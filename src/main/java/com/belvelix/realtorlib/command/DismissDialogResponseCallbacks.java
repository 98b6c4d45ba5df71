/*
 * Dismisses the given dialog when the request succeeds; onFailure is not overridden here, so a
 * failure leaves the dialog open.
 */
package com.belvelix.realtorlib.command;

import android.app.Dialog;

import com.belvelix.realtorlib.net.ResponseCallbacks;

public class DismissDialogResponseCallbacks extends ResponseCallbacks {
    private Dialog dialog;

    public DismissDialogResponseCallbacks(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(ApiResponse responseObject) throws Exception {
        dialog.dismiss();
    }
}
