/*
 * Shows a modal alert whenever an API call fails. It uses the response's UI error title and
 * description when present, otherwise a generic error paired with an email-not-sent message.
 */
package com.belvelix.realtorlib.view;

import android.content.Context;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;

public class AlertOnFailureCallbacks extends ResponseCallbacks {

    /**
     * Needed to build the alert dialogs.
     */
    private Context context;

    public AlertOnFailureCallbacks(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(ApiResponse responseObject) {

        ApiResponse.UiMessage uiErrorMsg = responseObject.getUiErrorMessage();

        if (uiErrorMsg != null) {
            // The empty click listener only closes the alert; no further action follows.
            Dialogs.showModalAlert(context, uiErrorMsg.messageTitle, uiErrorMsg.description, new EmptyOnClickListener());
        } else {
            Dialogs.showModalAlert(context, R.string.error, R.string.email_was_not_sent, new EmptyOnClickListener());
        }
    }
}
