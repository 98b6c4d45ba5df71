package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.ui.state.MapSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PropertyIdsUpdateFlow(
    private val upstream: Flow<List<String>>,
    private val model: LayerMapViewModel,
) : Flow<MapSearchState.OnPropertyIdsUpdated> {

    override suspend fun collect(
        collector: FlowCollector<MapSearchState.OnPropertyIdsUpdated>
    ) {
        // Emits one state per upstream list, in order. The TorsaZo layers always receive the ids,
        // but collectors get an empty list unless TorsaZo is configured.
        upstream.collect { propertyIds ->
            model.setTorsaZoLayers(propertyIds)
            val state = if (model.isTorsaZoConfigured) {
                MapSearchState.OnPropertyIdsUpdated(propertyIds)
            } else {
                MapSearchState.OnPropertyIdsUpdated(emptyList())
            }
            collector.emit(state)
        }
    }

}
