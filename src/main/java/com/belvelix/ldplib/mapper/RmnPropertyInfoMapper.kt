/*
 * Declares the contract for turning a listing detail model into an RmnPropertyInfo.
 */
package com.belvelix.ldplib.mapper

import com.belvelix.ldplib.ListingDetailModel
import com.obdato.functional.agent.presentation.model.RmnPropertyInfo

interface RmnPropertyInfoMapper {
    fun map(listingDetail: ListingDetailModel): RmnPropertyInfo
}
