package com.belvelix.functional.rdc_map.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing "default_torsazo_layer" leaves the field null instead
 * of failing.
 */
data class MapOptionsMetadata(
    @SerializedName("default_torsazo_layer") val defaultTorsaZoLayer: TorsaZoLayerDefault? = null
)
