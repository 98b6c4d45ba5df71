/*
 * Reacts to the outcome of a saved-listing action. Success is ignored, while a failure opens an
 * error dialog for the given error type, using the context supplied at construction.
 */
package com.belvelix.realtor.presentation.ui.util;

import android.content.Context;

import com.belvelix.androidlib.presentation.ui.util.ViewUtil;
import com.belvelix.realtor.account.ISavedActionListener;
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;

public class SavedListingsActionListener implements ISavedActionListener {

    /**
     * Held for the listener's lifetime and used only to show the failure dialog.
     */
    private final Context context;

    public SavedListingsActionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess() {
        // no action on success
    }

    @Override
    public void onFailure(FavoriteListingErrorType favoriteListingErrorType) {
        ViewUtil.showFavoriteErrorDialog(
                context,
                favoriteListingErrorType
        );
    }
}
