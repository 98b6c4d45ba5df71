package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of a map options section: its kind (MARKER, RASTER_LAYER, BUILT_IN, TOP_HAP_LAYER,
 * OPTION_GROUP; anything else is a divider) and what it shows.
 */
data class MapOptionsOption(
    @SerializedName("option_type") val optionType: String = "",
    val data: MapOptionsData = MapOptionsData(),
)
