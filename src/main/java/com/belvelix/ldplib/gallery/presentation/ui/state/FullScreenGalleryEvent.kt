package com.belvelix.ldplib.gallery.presentation.ui.state

import com.belvelix.realtor_core.javalib.model.responses.FavoriteListingErrorType

/**
 * The one-off events of the full-screen gallery that its activity acts on: the share sheet, the
 * save and unsave toasts, a save error and a save asked for from the gallery.
 */
sealed class FullScreenGalleryEvent {
    data object OnShareClicked : FullScreenGalleryEvent()

    data object OnShowToastFavorited : FullScreenGalleryEvent()

    data object OnShowToastUnFavorited : FullScreenGalleryEvent()

    data class OnShowToastError(val errorType: FavoriteListingErrorType) : FullScreenGalleryEvent()

    data object SaveListing : FullScreenGalleryEvent()
}
