package com.belvelix.functional.rdc_map.domain.model

/**
 * Integer bounds and step; no order between min and max is enforced.
 */
data class TorsaZoLayerRange(
    val min: Int,
    val max: Int,
    val step: Int
)
