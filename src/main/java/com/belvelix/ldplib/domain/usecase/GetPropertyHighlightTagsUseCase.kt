/*
 * Contract that turns one listing detail model into its list of property highlight tags.
 */
package com.belvelix.ldplib.domain.usecase

import com.belvelix.ldplib.ListingDetailModel

interface GetPropertyHighlightTagsUseCase {
    fun getPropertyHighlightTags(listingDetailModel: ListingDetailModel): List<PropertyHighlightTag>
}
