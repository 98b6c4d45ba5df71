/*
 * Gives a listing's property highlight tags as a nullable, untyped list.
 */
package com.belvelix.ldplib.domain.usecase.new_homes

import com.belvelix.ldplib.ListingDetailModel

interface GetPropertyHighlightTagsUseCase {
    fun getPropertyHighlightTags(listingDetailModel: ListingDetailModel): List<*>?
}
