package com.belvelix.ldplib.utils

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor.queries.GetListingDetailQuery

/**
 * Turns the listing detail query's answer into the model the listing detail screens show.
 */
interface IHomeDataMapper {
    fun toListingDetailModel(listingDetail: GetListingDetailQuery.Data): ListingDetailModel
}
