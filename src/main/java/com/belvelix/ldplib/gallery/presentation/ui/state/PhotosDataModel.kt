package com.belvelix.ldplib.gallery.presentation.ui.state

import com.belvelix.ldplib.domain.model.LdpPhotoModel

/**
 * The photos of one gallery category as the full-screen pager shows them: the category's name,
 * the page the pager opens at and whether the listing can be saved from the gallery.
 */
data class PhotosDataModel(
    val photos: List<LdpPhotoModel>,
    val category: String,
    val position: Int,
    val isSavable: Boolean,
) {
    companion object {
        /** No photos yet: the gallery shows a blank page until its category has loaded. */
        val empty = PhotosDataModel(emptyList(), "", 0, false)
    }
}
