/*
 * Describes a neighborhood by boundary geometry, city, state code, name, for-sale count, median
 * days on market, median listing price and school; every field may be null.
 */
package com.belvelix.discover.domain.model

import com.belvelix.realtor_core.javalib.model.responses.LatLongGeometry

data class Neighborhood(
    val boundary: LatLongGeometry?,
    val city: String?,
    val forSaleCount: Int?,
    val homeMedianDaysOnMarket: Int?,
    val homeMedianListingPrice: Double?,
    val neighborhood: String?,
    val school: School?,
    val stateCode: String?
)
