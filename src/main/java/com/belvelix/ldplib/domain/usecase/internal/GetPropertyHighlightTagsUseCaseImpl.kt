/*
 * Hands the highlight tag lookup to the property highlights helper. The listing model goes in
 * unchanged, and the helper's list is returned as is, with no filtering or ordering added here.
 */
package com.belvelix.ldplib.domain.usecase.internal

import com.dorroro.propertyhighlights.internal.PropertyHighlightsHelpersImpl
import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.ldplib.domain.usecase.GetPropertyHighlightTagsUseCase

class GetPropertyHighlightTagsUseCaseImpl(
    private val propertyHighlightsHelpersImpl: PropertyHighlightsHelpersImpl
) : GetPropertyHighlightTagsUseCase {
    override fun getPropertyHighlightTags(listingDetailModel: ListingDetailModel): List<PropertyHighlightTag> {
        return propertyHighlightsHelpersImpl.getPropertyHighlightTags(listingDetailModel)
    }
}
