/*
 * Copies listing detail fields into an RmnPropertyInfo. A missing property index, property id,
 * listing id or long price becomes an empty string. The photo comes from the lead form card's hero
 * image, and the other fields pass through unchanged.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.ListingDetailModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

class RmnPropertyInfoMapperImpl : RmnPropertyInfoMapper {
    override fun map(listingDetail: ListingDetailModel): RmnPropertyInfo {
        return RmnPropertyInfo(
            propertyId = listingDetail.propertyIndex?.propertyId ?: "",
            listingId = listingDetail.propertyIndex?.listingId ?: "",
            photoUrl = listingDetail.leadFormCardModel.heroImageUrl,
            price = listingDetail.priceLong ?: "",
            address = listingDetail.addressLong,
            beds = listingDetail.beds,
            baths = listingDetail.baths,
            squareFeet = listingDetail.listingSquareFeet,
            propertyStatus = listingDetail.propertyStatus
        )
    }
}
