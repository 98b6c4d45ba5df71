package com.belvelix.ldplib.virtualTours.presentation.data

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType

/**
 * What the 3D tour selection screen shows: the listing's tours with its saved state, the outcome of
 * a save or unsave, or an error that closes the screen.
 */
sealed class ViewState {
    data class VirtualToursLoaded(
        val tours: List<String>,
        val isSavable: Boolean,
        val wasSaved: Boolean,
    ) : ViewState()

    data class OnFavoriteActionSuccess(
        val isSaved: Boolean,
        val listingDetail: ListingDetailModel,
    ) : ViewState()

    data class OnFavoriteActionFailureGeneric(val isRetryable: Boolean) : ViewState()

    data class OnFavoriteActionFailureErrorType(val errorType: FavoriteListingErrorType) : ViewState()

    object OnError : ViewState()
}
