package com.belvelix.ldplib.model

import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus

/**
 * The median figures are var, so they can change after construction; the location text fields may
 * be null.
 */
data class NeighborhoodCardModel(
    val isRental: Boolean,
    val latLong: LatLong,
    val propertyStatus: PropertyStatus?,
    var medianPricePerSqft: Int,
    var medianListingPrice: Int,
    var medianDaysOnMarket: Int,
    var medianSalePrice: Int,
    val city: String?,
    val state: String?,
    var neighborhoodName: String?
)
