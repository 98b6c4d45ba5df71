/*
 * Closes the supplied dialog once a request succeeds; onSuccess is the only callback overridden.
 */
package com.belvelix.realtor.command;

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
