/*
 * Holds the median sale and rent prices; either may be null.
 */
package com.belvelix.location.domain.model

data class MedianPriceModel(
    val medianSalePrice: Double?,
    val medianRentPrice: Double?
)
