package com.belvelix.androidlib.util

import com.belvelix.ldplib.ListingDetailModel
import com.belvelix.realtor_core.javalib.model.domain.property.PropertyIndex
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

/**
 * The property index of whichever listing is given, the listing detail first; null with neither.
 */
fun getPropertyIndex(listingDetail: ListingDetailModel?, realtyEntity: RealtyEntity?): PropertyIndex? =
    listingDetail?.propertyIndex ?: realtyEntity?.propertyIndex
