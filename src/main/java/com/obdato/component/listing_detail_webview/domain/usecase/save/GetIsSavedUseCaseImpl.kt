/*
 * Answers whether a property is saved by looking up only its property ID in
 * SavedListingsRepository, so indexes that share a property ID give the same answer.
 */
package com.obdato.component.listing_detail_webview.domain.usecase.save

import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.obdato.functional.property_business.saved_listings.data.repository.SavedListingsRepository
import javax.inject.Inject

/**
 * Implementation of [GetIsSavedUseCase].
 * Delegates to [SavedListingsRepository].
 */
class GetIsSavedUseCaseImpl @Inject constructor(
    private val savedListingsRepository: SavedListingsRepository
) : GetIsSavedUseCase {

    override fun isSaved(propertyIndex: PropertyIndex): Boolean {
        return savedListingsRepository.isSaved(propertyIndex.propertyId)
    }
}
