/*
 * Source details for a layer legend; every text field defaults to empty and isValueRich to false.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapLayerSource(
    val label: String = "",
    val value: String = "",
    val isValueRich: Boolean? = false,
    val url: String = "",
)
