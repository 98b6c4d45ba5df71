/*
 * Reports the outcome of a saved-listing action to the user of the given activity. Success is
 * passed to ToastResponseCallbacks with a success string, while failure opens a modal alert with
 * an EmptyOnClickListener.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtorlib.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;

public class SavedListingsActionListener implements SavedListings.ActionListener {

    private RealtorActivity realtorActivity;

    public SavedListingsActionListener(RealtorActivity realtorActivity) {
        this.realtorActivity = realtorActivity;
    }

    @Override
    public void onSuccess() {
        try {
            ResponseCallbacks callbacks = new ToastResponseCallbacks(realtorActivity.getActivity(),
                    R.string.successful_save_listing_toast);
            // Calling onSuccess then onComplete mirrors a finished request; any exception from
            // them is swallowed so the caller never sees it.
            callbacks.onSuccess(null);
            callbacks.onComplete();
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        ApiResponse.UiMessage uiErrorMsg = apiResponse.getUiErrorMessage();

        // The server-supplied title and description are used when present; otherwise the generic
        // error and failed-save resources are shown.
        if (uiErrorMsg != null) {
            Dialogs.showModalAlert(realtorActivity.getActivity(), uiErrorMsg.messageTitle, uiErrorMsg.description,
                    new EmptyOnClickListener());

        } else {
            Dialogs.showModalAlert(realtorActivity.getActivity(), R.string.error, R.string.failed_save_listing,
                    new EmptyOnClickListener());
        }
    }

}
