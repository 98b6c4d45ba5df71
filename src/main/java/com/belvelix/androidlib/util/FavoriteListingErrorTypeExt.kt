package com.belvelix.androidlib.util

import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType
import com.obdato.android.lib.R

// String resource ids of the error toast for a favorite-listing failure, with the same title and
// message as ViewUtil.showFavoriteListingErrorMessage. -1 means the toast has no such text.

fun FavoriteListingErrorType.getErrorTitle(): Int = when (this) {
    FavoriteListingErrorType.CONNECTION_ERROR,
    FavoriteListingErrorType.CONNECTION_ERROR_SAVE_LISTING,
    FavoriteListingErrorType.CONNECTION_ERROR_UNSAVE_LISTING -> R.string.connection_error
    else -> R.string.error
}

fun FavoriteListingErrorType.getErrorDescription(): Int = when (this) {
    FavoriteListingErrorType.EXCEED_MAX_FAVORITE_LISTINGS -> R.string.failed_max_exceed_save
    FavoriteListingErrorType.CONNECTION_ERROR,
    FavoriteListingErrorType.CONNECTION_ERROR_SAVE_LISTING,
    FavoriteListingErrorType.CONNECTION_ERROR_UNSAVE_LISTING -> R.string.connection_error_message
    else -> R.string.failed_save_listing
}

/**
 * Only the full-list error offers an action: opening the saved homes to make room.
 */
fun FavoriteListingErrorType.getErrorActionText(): Int = when (this) {
    FavoriteListingErrorType.EXCEED_MAX_FAVORITE_LISTINGS -> R.string.my_listings_saved_homes
    else -> -1
}
