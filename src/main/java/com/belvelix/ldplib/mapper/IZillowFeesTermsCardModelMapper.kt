/*
 * Declares how a listing detail home becomes the fees and terms card model, leaving the mapping to
 * implementations.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.ZillowFeesTermsCardModel
import com.belvelix.realtor.queries.GetListingDetailQuery

interface IZillowFeesTermsCardModelMapper {
    fun mapFeesTermsCard(listingDetail: GetListingDetailQuery.Home): ZillowFeesTermsCardModel
}
