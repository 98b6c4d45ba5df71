package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.MapLayerLegend
import com.belvelix.functional.rdc_map.domain.model.MapTorsaZoLegend

/**
 * Represents states for the map top hap legend
 */
sealed class MapTorsaZoLegendState {
    /**
     * Every subclass declares this in its constructor, so it takes part in each state's equals and
     * copy, and can be reassigned after creation. LayerEmptyData, LayerDataError and LegendError
     * have no default and must be given metadata; the other states fall back to a fresh
     * TorsaZoLegendMetadata().
     */
    abstract var metadata: TorsaZoLegendMetadata

    /**
     * Initial state before any data is loaded
     */
    data class InitialLegendState(
        override var metadata: TorsaZoLegendMetadata = TorsaZoLegendMetadata(),
    ) : MapTorsaZoLegendState()

    /**
     * Loading state with metadata
     */
    data class LayerDataLoading(
        override var metadata: TorsaZoLegendMetadata = TorsaZoLegendMetadata(),
    ) : MapTorsaZoLegendState()

    /**
     * Success state with metadata and legend data
     */
    data class LayerDataLoaded(
        val showTorsaZoLegend: Boolean = false,
        val mapTorsaZoLegend: MapTorsaZoLegend = MapTorsaZoLegend(),
        val mapLayerLegend: MapLayerLegend? = MapLayerLegend(),
        override var metadata: TorsaZoLegendMetadata = TorsaZoLegendMetadata(),
    ) : MapTorsaZoLegendState()

    /**
     * Empty data state with metadata
     */
    data class LayerEmptyData(
        override var metadata: TorsaZoLegendMetadata,
    ) : MapTorsaZoLegendState()

    /**
     * Error state with metadata
     */
    data class LayerDataError(
        override var metadata: TorsaZoLegendMetadata,
    ) : MapTorsaZoLegendState()

    /**
     * Dismiss legend state with metadata
     */
    data class DismissLayerLegend(
        override var metadata: TorsaZoLegendMetadata = TorsaZoLegendMetadata(),
        val mapLayerLegend: MapLayerLegend? = MapLayerLegend(),
    ) : MapTorsaZoLegendState()

    /**
     * Legend error state with metadata
     */
    data class LegendError(
        override var metadata: TorsaZoLegendMetadata,
        val legendErrorMessage: Int,
    ) : MapTorsaZoLegendState()
}
