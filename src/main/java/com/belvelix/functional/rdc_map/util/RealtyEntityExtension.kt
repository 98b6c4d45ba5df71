package com.belvelix.functional.rdc_map.util

import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

fun RealtyEntity.hasValidPriceRange(): Boolean {
    val priceMin = price_min
    val priceMax = price_max
    // The range is valid only when both bounds are positive and min is strictly below max.
    return priceMin != priceMax && priceMin > 0 && priceMax > 0 && priceMin < priceMax
}

/**
 * A pin of a builder's community, which the detailed property pins mark apart.
 */
fun isCommunityPin(realtyEntity: RealtyEntity): Boolean = realtyEntity.isCommunity
