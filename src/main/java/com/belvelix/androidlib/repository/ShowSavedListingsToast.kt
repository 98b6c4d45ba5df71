/*
 * Action with an optional entity and optional listing detail; the secondary constructor sets only
 * the detail and leaves the entity null.
 */
package com.belvelix.androidlib.repository

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

data class ShowSavedListingsToast(
    val realtyEntity: RealtyEntity? = null,
    val listingDetail: ListingDetailModel? = null,
) : EventAction() {

    constructor(listingDetail: ListingDetailModel) : this(null, listingDetail)
}
