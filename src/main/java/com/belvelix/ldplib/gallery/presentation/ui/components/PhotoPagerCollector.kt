/*
 * Maps the pager's raw page index back onto a photo and reports it, skipping ad and lead pages.
 */
package com.belvelix.ldplib.gallery.presentation.ui.components

import com.belvelix.ldplib.domain.model.LdpPhotoModel
import com.belvelix.ldplib.gallery.presentation.ui.state.PhotosDataModel

import kotlinx.coroutines.flow.FlowCollector

class PhotoPagerCollector(
    private val pageCount: Int,
    private val photosModel: PhotosDataModel,
    private val onPageSelected: (LdpPhotoModel) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (pageCount == 0) return
        // With pageCount 7 and 5 photos, value 3505 gives 5, past the photos, so getOrNull yields
        // null and nothing is reported.
        val page = value % pageCount
        photosModel.photos.getOrNull(page)?.let { photo ->
            onPageSelected.invoke(photo)
        }
    }
}
