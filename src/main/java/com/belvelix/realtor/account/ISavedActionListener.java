/*
 * Callback pair that reports whether a save action finished, with the error type on failure.
 */
package com.belvelix.realtor.account;

import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType;

public interface ISavedActionListener {
    void onSuccess();

    void onFailure(FavoriteListingErrorType error);
}
