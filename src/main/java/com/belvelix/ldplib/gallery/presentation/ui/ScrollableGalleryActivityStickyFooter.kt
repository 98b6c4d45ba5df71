/*
 * Suspends while collecting the sticky footer view model's state into a collector bound to this
 * activity.
 */
package com.belvelix.ldplib.gallery.presentation.ui

suspend fun ScrollableGalleryActivity.collectStickyFooterState() {
    getForSaleStickyFooterViewModel().state.collect(StickyFooterCollector(this))
}
