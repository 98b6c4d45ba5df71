/*
 * Answers whether a listing is hidden by forwarding its property index to the hide-listing
 * repository synchronously.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.hide

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.repositories.hidelisting.IHideListingRepository
import javax.inject.Inject

/**
 * Implementation of [GetIsListingHiddenUseCase].
 *
 * Delegates hidden status checking to the repository layer synchronously.
 */
class GetIsListingHiddenUseCaseImpl @Inject constructor(
    private val hideListingRepository: IHideListingRepository,
) : GetIsListingHiddenUseCase {
    /**
     * The repository's Boolean is returned unchanged.
     */
    override fun isListingHidden(propertyIndex: PropertyIndex): Boolean {
        return hideListingRepository.isListingHidden(propertyIndex)
    }
}
