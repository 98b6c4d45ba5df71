/*
 * Scroll listener for the gallery list. Each time the list settles idle or the user starts
 * dragging, it records exposure of the visible items through the adapter, then notifies the
 * activity.
 */
package com.belvelix.ldplib.gallery.presentation.ui

import androidx.recyclerview.widget.RecyclerView

import com.belvelix.ldplib.gallery.legacyUi.ScrollableGalleryAdapter

class InitializeRecyclerViewScrollListener(
    private val adapter: ScrollableGalleryAdapter,
    private val activity: ScrollableGalleryActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The settling state is ignored, so a fling triggers once when dragging begins and again
        // when it comes to rest.
        if (newState == RecyclerView.SCROLL_STATE_IDLE ||
            newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            adapter.trackVisibleExposure()
            activity.onGalleryScrolled()
        }
    }
}
