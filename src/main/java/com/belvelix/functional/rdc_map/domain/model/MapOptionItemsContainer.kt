/*
 * Groups option items with an optional section header and optional metadata.
 */
package com.belvelix.functional.rdc_map.domain.model

data class MapOptionItemsContainer(
    val mapOptionsSection: MapOptionsSection? = null,
    val options: List<MapOptionItem>,
    val metadata: MapOptionsMetadata? = null,
)
