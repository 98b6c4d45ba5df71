/*
 * Handles the outcome of saving a listing. A failure shows an error message chosen by error type,
 * and success does nothing.
 */
package com.belvelix.realtor.util;

import android.content.Context;

import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.realtor.account.ISavedActionListener;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;

public class SavedListingsActionListener implements ISavedActionListener {

	private final Context context;

	public SavedListingsActionListener (Context context) {
		this.context = context;
	}

	@Override
	public void onFailure(FavoriteListingErrorType errorType) {
		ViewUtil.showFavoriteListingErrorMessage(context, errorType);
	}

	/**
	 * Left empty, so a successful save gives no visible feedback from this listener.
	 */
	@Override
	public void onSuccess() {

	}

}
