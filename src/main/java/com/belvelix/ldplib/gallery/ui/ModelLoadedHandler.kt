package com.belvelix.ldplib.gallery.ui

import android.view.View
import com.belvelix.ldplib.ListingDetailViewModel

/**
 * Handles setup of the gallery and the action bar when the listing
 * details model loads.
 */
internal class ModelLoadedHandler(private val activity: ScrollableGalleryActivityUplift) : (ListingDetailViewModel?) -> Unit {

  override fun invoke(listingDetailViewModel: ListingDetailViewModel?) {
    // A null model is ignored.
    listingDetailViewModel?.let {
      activity.setupGallery(listingDetailViewModel)
      activity.setDataInActionBar(listingDetailViewModel)
      // The grid toggle is set up only with three or more photos; otherwise its button is removed
      // from layout.
      if (listingDetailViewModel.photoCount >= 3) {
        activity.setupGridViewImageButtonToggle()
      } else {
        activity.gridViewImageButton.visibility = View.GONE
      }
    }
  }
}
