/*
 * Immutable state for one map layer toggle: its icon, layer name and checked flag.
 */
package com.belvelix.realtor.common.ui.components.uimodels

data class MapLayerToggleModel(
    val icon: Int,
    val layerName: String,
    val isChecked: Boolean
)
