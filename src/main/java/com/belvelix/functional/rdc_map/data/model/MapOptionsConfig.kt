/*
 * Top-level map options configuration: ordered sections plus optional metadata.
 */
package com.belvelix.functional.rdc_map.data.model

data class MapOptionsConfig(
    val sections: List<MapOptionsSection>,
    val metadata: MapOptionsMetadata?,
)
