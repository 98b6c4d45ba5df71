/*
 * Reports the outcome of unsaving listings through the activity obtained from the wrapped
 * RealtorActivity. Success shows a toast with a confirmation icon. Failure shows a modal error
 * alert whose button handler is an EmptyOnClickListener, and the same message appears whatever the
 * ApiResponse holds.
 */
package com.belvelix.realtorlib.util;

import com.belvelix.realtorlib.R;
import com.belvelix.realtorlib.account.SavedListings;
import com.belvelix.realtorlib.command.ApiResponse;

public class UnsaveListingsActionListener implements SavedListings.ActionListener {
    private RealtorActivity realtorActivity;

    public UnsaveListingsActionListener(RealtorActivity realtorActivity) {
        this.realtorActivity = realtorActivity;
    }

    @Override
    public void onSuccess() {
        ViewUtil.makeIconToast(realtorActivity.getActivity(),
                R.string.successful_unsave_listing_toast,
                R.drawable.icon_confirmation_messages).show();
    }

    @Override
    public void onFailure(ApiResponse apiResponse) {
        Dialogs.showModalAlert(realtorActivity.getActivity(),
                R.string.error,
                R.string.failed_delete_saved_listing_toast,
                new EmptyOnClickListener());
    }
}
