/*
 * Gson model of one legend sub-selection, with explicit JSON keys.
 */
package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * Here dataUrlUpdates is one object, while SubSelectionProperties exposes a list.
 */
data class MapLegendSubSelection(
    @SerializedName("data_url_updates")
    val dataUrlUpdates: SubSelectionDataUrlUpdates,
    @SerializedName("text")
    val text: String,
    @SerializedName("sub_selection_id")
    val subSelectionId: String,
    @SerializedName("default")
    val default: Boolean
)
