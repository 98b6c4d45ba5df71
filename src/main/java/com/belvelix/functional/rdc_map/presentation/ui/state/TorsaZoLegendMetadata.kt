package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.MapLayerSource

/**
 * What the TorsaZo legend shows about the selected layer: its option id, title, title description
 * and data source.
 */
data class TorsaZoLegendMetadata(
    val optionId: String = "",
    val title: String = "",
    val titleDescription: String = "",
    val legendSource: MapLayerSource? = null,
)
