/*
 * Maps each saved-listing result state to the snackbar shown for it, returning null while the save
 * is still loading.
 */
package com.obdato.functional.search_business.property_card.extensions

import com.obdato.functional.search_business.domain.model.SavedListingSnackbarResult
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar

/**
 * Create success passes the first photo, which is null when the photo list is null or empty, plus
 * the card click callback; the limit error reuses the unsave-error snackbar with the result's
 * click action.
 */
fun SavedListingSnackbarResult.toSearchSnackbar(): SearchSnackbar? = when (this) {
    is SavedListingSnackbarResult.OnLoading -> null
    is SavedListingSnackbarResult.OnCreateSuccess -> SearchSnackbar.addedToSaved(
        this.propertyCardModel.photos?.firstOrNull(),
        this.onPropertyCardClick,
    )

    is SavedListingSnackbarResult.OnCreateError -> SearchSnackbar.saveError()
    is SavedListingSnackbarResult.OnDeleteSuccess -> SearchSnackbar.removedFromSaved(this.onSaveClick)
    is SavedListingSnackbarResult.OnDeleteError -> SearchSnackbar.unsaveError()
    is SavedListingSnackbarResult.OnError -> SearchSnackbar.errorWithMessage(this.message)
    is SavedListingSnackbarResult.OnSaveListingsLimitError -> SearchSnackbar.unsaveErrorWithAction(this.onClick)
}
