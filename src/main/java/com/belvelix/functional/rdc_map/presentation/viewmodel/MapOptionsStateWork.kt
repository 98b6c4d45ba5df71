package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.domain.extension.anyOptionItemMatches
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsMetadata
import com.belvelix.functional.rdc_map.domain.utils.MapLayerMutualExclusivityUtils

/**
 * Processes map options items and applies the layer states in order.
 * 
 * - Resolves mutual exclusivity between the items
 * - Applies satellite, traffic, raster and school layer states
 * - Applies the TorsaZo layers when the integration is enabled
 * - Updates FAB icon based on whether any item is selected
 */
private class MapOptionsStateWork(
    private val items: List<MapOptionItem>,
    private val model: LayerMapViewModel,
    private val metadata: MapOptionsMetadata
) {
    
    suspend fun run() {
        var newItems = items
        // Exclusivity is resolved first so every layer update below sees the same consistent
        // selection.
        val resolvedItems = MapLayerMutualExclusivityUtils.resolveMutualExclusivity(newItems)
        newItems = resolvedItems
        model.emitSatelliteLayerAsync(newItems)
        model.emitTrafficLayerStateAsync(newItems)
        model.updateRasterLayersAsync(newItems)
        model.emitSchoolLayerStateAsync(newItems)
        // The TorsaZo default layer is set up before its state is emitted; both are skipped when
        // disabled.
        if (model.isTorsaZoIntegrationEnabled) {
            model.setupTorsaZoDefaultLayerAsync(metadata)
            model.emitTorsaZoLayerStateAsync(newItems, metadata)
        }
        // Uses resolved items, so items deselected by exclusivity don't count.
        val hasAnySelected = newItems.anyOptionItemMatches { it.isSelected }
        model.updateFabIconFor(hasAnySelected)
    }
}
