/*
 * Domain-side source whose properties all default to empty strings or false.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapOptionsSource (
    val label: String = "",
    val value: String = "",
    val isValueRich: Boolean = false,
    val url: String = ""
)
