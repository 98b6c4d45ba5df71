/*
 * Holds an optional default layer item and an updateFabIcon flag that defaults to true.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapOptionsMetadata(
    val defaultLayer: MapOptionItem?,
    val updateFabIcon: Boolean = true,
)
