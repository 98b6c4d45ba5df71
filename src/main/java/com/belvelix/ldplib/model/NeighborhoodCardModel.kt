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

/**
 * The neighbourhood card shows for a listing that is not a rental and whose neighbourhood has a
 * median listing price, price per square foot and days on market (0 stands for a missing figure).
 */
fun shouldShowNeighborhoodCard(model: NeighborhoodCardModel?): Boolean =
    model != null && !model.isRental &&
        model.medianListingPrice != 0 && model.medianPricePerSqft != 0 && model.medianDaysOnMarket != 0
