/*
 * Builds the fees-terms card model from a listing detail, copying its property id and source
 * listing id and whether it is a rental.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.domain.model.ZillowFeesTermsCardModel
import com.belvelix.ldplib.isRentalListing
import com.belvelix.realtor.queries.GetListingDetailQuery

class ZillowFeesTermsCardModelMapper : IZillowFeesTermsCardModelMapper {

    override fun mapFeesTermsCard(
        listingDetail: GetListingDetailQuery.Home
    ) = ZillowFeesTermsCardModel(
        propertyId = listingDetail.property_id,
        listingAlias = listingDetail.source?.listing_id,
        isRental = listingDetail.isRentalListing(),
    )
}
