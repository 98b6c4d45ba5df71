/*
 * Reports the result of saving a listing on the activity of the given RealtorActivity. Success is
 * handed to a ToastResponseCallbacks built with the saved-listing success string. Failure shows a
 * modal alert with the error title and the save-failed message, whose button uses an
 * EmptyOnClickListener.
 */
package com.belvelix.realtor.util;

import com.belvelix.realtor.R;
import com.belvelix.realtorlib.command.ApiResponse;
import com.belvelix.realtor.command.ToastResponseCallbacks;
import com.belvelix.realtorlib.net.ResponseCallbacks;

public class SavedListingsResponseCallbacks extends ResponseCallbacks {

	private RealtorActivity realtorActivity;

	public SavedListingsResponseCallbacks(RealtorActivity realtor) {
		this.realtorActivity = realtor;
	}
	@Override
	public void onSuccess(ApiResponse responseObject) throws Exception {
		new ToastResponseCallbacks(realtorActivity.getActivity(), R.string.successful_save_listing_toast).onSuccess(responseObject);
	}
	
	@Override
	public void onFailure(ApiResponse apiResponse) {
		Dialogs.showModalAlert(realtorActivity.getActivity(), R.string.error, R.string.failed_save_listing, new EmptyOnClickListener());
	}
	
}
