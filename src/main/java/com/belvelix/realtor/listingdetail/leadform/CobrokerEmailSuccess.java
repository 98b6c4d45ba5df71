/*
 * Handles success of a co-broker email request. onSuccess casts the response to ApiResponse and
 * passes it to showSuccessDialog. That method builds a confirmation dialog with a fixed title, the
 * given message and an OK button, and then notifies an optional listener. The response content is
 * not used.
 */
package com.belvelix.realtor.listingdetail.leadform;

import android.app.AlertDialog;
import android.content.Context;

import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.prefs.SettingStore;
import com.belvelix.realtor.util.Dialogs;
import com.obdato.android.lib.R;

import java.lang.ref.WeakReference;

/**
 * Shows a confirmation dialog after a co-broker email is sent. The context is held weakly and
 * the message strongly. If the context has been collected, no dialog is shown and the listener
 * is not called.
 */
public class CobrokerEmailSuccess extends ResponseCallbacks {

    private final String message;
    private final WeakReference<Context> contextRef;
    private CobrokerEmailSuccessListener listener;

    @Override
    public void onSuccess(Object response) throws Exception {
        showSuccessDialog((ApiResponse) response);
    }

    public CobrokerEmailSuccess(String message, Context context) {
        this.message = message;
        contextRef = new WeakReference<>(context);
    }

    public void showSuccessDialog(ApiResponse response) throws Exception {
        Context context = contextRef.get();

        // A null message also skips both the dialog and the listener, just as a collected context
        // does.
        if (context != null && message != null) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(R.string.co_broker_sent_success_title)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok, null)
                    .create();
            Dialogs.prepare(dialog);
            // The dialog is built and prepared on every call but shown only when the user setting
            // does not hide success dialogs; the listener runs either way.
            if (!SettingStore.getInstance().isSuccessDialogHidden()) {
                dialog.show();
            }

            if (listener != null) {
                listener.onEmailSent();
            }
        }
    }

    public void setListener(CobrokerEmailSuccessListener listener) {
        this.listener = listener;
    }

    public interface CobrokerEmailSuccessListener {
        void onEmailSent();
    }
}
