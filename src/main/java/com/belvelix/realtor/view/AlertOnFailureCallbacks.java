/*
 * Failure callback that shows an alert for a failed API response, using the response's UI message
 * when it has one and fixed error strings otherwise.
 */
package com.belvelix.realtor.view;

import android.content.Context;

import com.belvelix.realtor.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.net.ResponseCallbacks;
import com.belvelix.realtor.util.Dialogs;
import com.belvelix.realtor.util.EmptyOnClickListener;

import java.lang.ref.WeakReference;

public class AlertOnFailureCallbacks extends ResponseCallbacks {

    /**
     * Held weakly so a pending request does not keep the Context alive; once the Context is
     * collected, onFailure shows nothing.
     */
    private final WeakReference<Context> contextRef;

    public AlertOnFailureCallbacks(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void onFailure(final ApiResponse response) {
        Context context = contextRef.get();
        if (context == null) return;

        // A null response and a response without a UiMessage both take the resource-string
        // fallback below.
        final ApiResponse.UiMessage message = response == null ? null : response.getUiMessage();

        if (message != null) {
            Dialogs.showAlert(context, message.messageTitle, message.description, new EmptyOnClickListener());
        } else {
            Dialogs.showAlertFromResources(context, R.string.error_title_whoops, R.string.error_saved_search, new EmptyOnClickListener());
        }
    }
}
