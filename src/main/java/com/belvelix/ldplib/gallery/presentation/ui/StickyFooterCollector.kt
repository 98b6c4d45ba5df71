/*
 * Turns each emitted sticky footer state into a visibility on the activity's footer container:
 * visible maps to VISIBLE and anything else to GONE. The change is posted to the container and
 * runs later on its UI thread, not inside emit. It is skipped when the container is missing or
 * already shows that visibility.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import android.view.View

import com.belvelix.ldplib.gallery.presentation.viewmodel.ForSaleStickyFooterViewModel

import kotlinx.coroutines.flow.FlowCollector

class StickyFooterCollector(
    private val activity: ScrollableGalleryActivity
) : FlowCollector<ForSaleStickyFooterViewModel.StickyFooterState> {

    /**
     * Sets the visibility of the sticky footer container
     */
    override suspend fun emit(value: ForSaleStickyFooterViewModel.StickyFooterState) {
        handleStickyFooterState(value)
    }

    private suspend fun handleStickyFooterState(state: ForSaleStickyFooterViewModel.StickyFooterState) {
        val footerVisibility = if (state.isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // When the container is null nothing is posted and that state is dropped.
        activity.forSalePhotoGalleryStickyFooterContainer?.post {
            setStickyFooterVisibility(activity, footerVisibility)
        }
    }

    private fun setStickyFooterVisibility(activity: ScrollableGalleryActivity, footerVisibility: Int) {
        // The container is re-read when the posted block runs, so it may differ from the one that
        // posted it.
        if (activity.forSalePhotoGalleryStickyFooterContainer?.visibility == footerVisibility) {
            return
        }

        activity.forSalePhotoGalleryStickyFooterContainer?.visibility = footerVisibility
    }
}
