package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex

/**
 * Orchestrating use case for save/unsave operations triggered from the listing detail WebView.
 *
 * Encapsulates the full save-or-unsave flow:
 * 1. Calls [SaveListingUseCase] or [UnsaveListingUseCase] based on the current saved state
 * 2. Refreshes the saved properties snapshot
 * 3. Returns the new saved state and the image url of the cached listing detail
 *
 * Returns the [SaveOutcome] on success, or the failed [Result] of the save/unsave operation.
 */
interface SaveUnsaveListingUseCase {
    /**
     * isSaved is the state before the call: true unsaves and false saves. The outcome reports the
     * flipped state.
     */
    suspend operator fun invoke(
        propertyIndex: PropertyIndex,
        isSaved: Boolean
    ): Result<SaveOutcome>
}
