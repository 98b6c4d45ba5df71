package com.belvelix.androidlib.search.views

/**
 * Told when the user taps a saved-listing popup to go to the saved listings.
 */
interface OnViewSavedListingClickedListener {
    fun onViewSavedListingClicked()
}
