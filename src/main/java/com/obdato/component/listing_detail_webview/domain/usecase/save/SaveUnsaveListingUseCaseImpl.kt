package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.ldplib.ListingDetailRepository
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.saved_listings.domain.usecase.RefreshSavedListingsUseCase
import javax.inject.Inject

/**
 * Implementation of [SaveUnsaveListingUseCase].
 *
 * Delegates to the atomic save/unsave use cases, refreshes the saved-properties
 * snapshot, and fetches the cached listing detail for UI metadata before returning
 * a clean [SaveOutcome] back to the presentation layer.
 *
 * A failed save/unsave result is returned unchanged.
 */
class SaveUnsaveListingUseCaseImpl @Inject constructor(
    private val saveListingUseCase: SaveListingUseCase,
    private val unsaveListingUseCase: UnsaveListingUseCase,
    private val refreshSavedListingsUseCase: RefreshSavedListingsUseCase,
    private val listingDetailRepository: ListingDetailRepository
) : SaveUnsaveListingUseCase {

    override suspend fun invoke(propertyIndex: PropertyIndex, isSaved: Boolean): Result<SaveOutcome> {
        // 1. Perform the atomic operation (returns a failed Result on failure)
        val result = if (isSaved) {
            unsaveListingUseCase.invoke(propertyIndex)
        } else {
            saveListingUseCase.invoke(propertyIndex)
        }

        // Refresh and lookup run only after a successful save or unsave. Exceptions they throw
        // propagate, because Result.map does not catch them.
        return result.map {
            // 2. Refresh saved properties snapshot
            refreshSavedListingsUseCase.invoke()

            // 3. Fetch cached listing detail for UI metadata (image url)
            val listingDetailModel = listingDetailRepository.getListingDetailModel(propertyIndex)

            // The state is flipped from the input, not read again; for example, input true gives
            // isSaved false. The image URL is null when no detail is cached.
            SaveOutcome(
                isSaved = !isSaved,
                propertyImageUrl = listingDetailModel?.primaryPhotoUrl
            )
        }
    }
}
