package com.belvelix.functional.rdc_map.data.model

/**
 * Inserting or reordering entries shifts the ordinal and compare order of later values.
 */
enum class MapOptionType {
    RASTER_LAYER, // Map Layers option
    TOP_HAP_LAYER,
    MARKER,
    BUILT_IN,
    DIVIDER, // Divider view
    OPTION_GROUP
}
