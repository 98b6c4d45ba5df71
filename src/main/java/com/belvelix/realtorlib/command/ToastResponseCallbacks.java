/*
 * Response callbacks that show an icon toast: the success string with a confirmation icon, and the
 * failure string with an alert icon unless it is R.string.empty.
 */
package com.belvelix.realtorlib.command;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.ViewUtil;

public class ToastResponseCallbacks extends ResponseCallbacks {

    private Context context;
    private int successStringId;
    private int failureStringId;

    public ToastResponseCallbacks(Context context, int successStringId, int failureStringId) {
        this.context = context;
        this.successStringId = successStringId;
        this.failureStringId = failureStringId;
    }

    /**
     * Uses R.string.empty as the no-message marker, so failures from this constructor show
     * nothing.
     */
    public ToastResponseCallbacks(Context context, int successStringId) {
        this.context = context;
        this.successStringId = successStringId;
        this.failureStringId = R.string.empty;
    }

    @Override
    public void onSuccess(ApiResponse responseObject) throws Exception {
        ViewUtil.makeIconToast(context, successStringId, R.drawable.icon_confirmation_messages).show();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        // Passing R.string.empty to the three-argument constructor also suppresses the failure
        // toast.
        if (failureStringId != R.string.empty) {
            ViewUtil.makeIconToast(context, failureStringId, R.drawable.ic_dialog_alert).show();
        }
    }
}
