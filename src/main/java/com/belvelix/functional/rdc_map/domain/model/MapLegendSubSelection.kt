/*
 * One legend sub-selection with its display text, id, data URL updates and default flag.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapLegendSubSelection(
    val dataUrlUpdates: SubSelectionDataUrlUpdates = SubSelectionDataUrlUpdates(),
    val text: String = "",
    val subSelectionId: String = "",
    val default: Boolean = false
)
