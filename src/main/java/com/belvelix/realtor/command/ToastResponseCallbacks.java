/*
 * Shows an icon toast for success and, when a failure message was given, one for failure.
 */
package com.belvelix.realtor.command;

import android.content.Context;

import com.belvelix.realtor.R;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.ViewUtil;

public class ToastResponseCallbacks extends ResponseCallbacks {

    private int failureStringId;
    private int successStringId;
    private Context context;

    /**
     * Without a failure message, R.string.empty is stored as a marker meaning no toast on failure.
     */
    public ToastResponseCallbacks(Context context, int successStringId) {
        this.context = context;
        this.successStringId = successStringId;
        this.failureStringId = R.string.empty;
    }


    public ToastResponseCallbacks(Context context, int successStringId, int failureStringId) {
        this.context = context;
        this.successStringId = successStringId;
        this.failureStringId = failureStringId;
    }

    @Override
    public void onSuccess(ApiResponse responseObject) throws Exception {
        // Uses the confirmation icon; the failure toast uses the alert icon.
        ViewUtil.makeIconToast(context, successStringId, R.drawable.icon_confirmation_messages).show();
    }

    @Override public void onFailure(ApiResponse apiResponse) {
        // R.string.empty is the "no message" marker set by the two-argument constructor.
        if (failureStringId != R.string.empty) {
            ViewUtil.makeIconToast(context, failureStringId, R.drawable.ic_dialog_alert).show();
        }
    }
}
