package com.obdato.component.listing_detail_webview.domain.usecase.save

/**
 * Result returned by [SaveUnsaveListingUseCase.invoke] indicating the
 * new saved state and the resolved property image URL.
 *
 * @property isSaved     true if the listing is now saved, false if now unsaved
 * @property propertyImageUrl  primary photo URL from the cached listing detail, if available
 */
data class SaveOutcome(
    val isSaved: Boolean,
    val propertyImageUrl: String?
)
