package com.belvelix.ldplib.gallery.presentation.ui.state

import androidx.annotation.StringRes

/**
 * The full-screen gallery's photos: loading, failed, or the loaded category with the augmented
 * texts of that category and the label of the lead button.
 */
sealed class PhotosViewState {
    data object OnLoading : PhotosViewState()

    data object OnError : PhotosViewState()

    data class OnPhotosLoaded(
        val photosDataModel: PhotosDataModel,
        val photoCategoryList: List<Any?>,
        @StringRes val ctaLabelResId: Int,
    ) : PhotosViewState()
}
