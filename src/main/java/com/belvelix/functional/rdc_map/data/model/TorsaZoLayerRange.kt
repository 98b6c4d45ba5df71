/*
 * Holds a numeric range with Long min and max bounds and an Int step.
 */
package com.belvelix.functional.rdc_map.data.model

data class TorsaZoLayerRange(
    val min: Long,
    val max: Long,
    val step: Int,
)
