/*
 * Pairs a map option with whether it is selected.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapOptionItem(
    val option: MapOption,
    val isSelected: Boolean
)
