/*
 * Adapts the property highlights helper to the use case interface. The listing detail model goes
 * straight through, and whatever list or null the helper produces is returned unchanged.
 */
package com.belvelix.ldplib.domain.usecase.new_homes.internal

import com.dorroro.propertyhighlights.internal.PropertyHighlightsHelpersImpl
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.usecase.new_homes.GetPropertyHighlightTagsUseCase

class GetPropertyHighlightTagsUseCaseImpl(
    private val propertyHighlightsHelpersImpl: PropertyHighlightsHelpersImpl
) : GetPropertyHighlightTagsUseCase {

    override fun getPropertyHighlightTags(listingDetailModel: ListingDetailModel): List<*>? {
        return propertyHighlightsHelpersImpl.getPropertyHighlights(listingDetailModel)
    }
}
