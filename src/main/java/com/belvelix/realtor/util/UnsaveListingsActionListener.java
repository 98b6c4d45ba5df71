/*
 * Handles the outcome of removing a listing from favorites. A failure opens a modal alert with a
 * fixed title and message, and success shows a toast with a broken-heart icon.
 */
package com.belvelix.realtor.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.belvelix.realtorlib.util.Dialogs;
import com.belvelix.realtorlib.util.EmptyOnClickListener;
import com.belvelix.androidlib.util.ViewUtil;
import com.belvelix.realtor.R;
import com.belvelix.realtor.account.ISavedActionListener;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;

public class UnsaveListingsActionListener implements ISavedActionListener {

	private final Context mContext;

	public UnsaveListingsActionListener(Context context) {
		mContext = context;
	}

	@Override
	public void onFailure(FavoriteListingErrorType errorType) {
		// The error type is not read here, so every failure shows the same dialog text.
		Dialogs.showModalAlert(mContext, R.string.unsave_listing_failed_dialog_title, R.string.unsave_listing_failed_dialog_message, new EmptyOnClickListener());
	}

	@Override
	public void onSuccess() {
		// The icon is loaded through ContextCompat from the stored context before the toast is
		// built and shown.
		Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.heart_broken_white_48dp);
		ViewUtil.makeIconToast(mContext, R.string.listing_removed_from_favorites, drawable).show();
	}
}
