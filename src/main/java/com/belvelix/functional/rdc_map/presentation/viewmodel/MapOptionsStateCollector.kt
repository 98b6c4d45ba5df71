/*
 * Forwards map option states collected from a flow to the view model. Only a success state has an
 * effect: it hands the container's current and previous base layers to applyMapOptions, while
 * loading and failure emissions are ignored.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import kotlinx.coroutines.flow.FlowCollector

internal class MapOptionsStateCollector(private val model: LayerMapViewModel) :
    FlowCollector<MapOptionsState> {
    override suspend fun emit(value: MapOptionsState) {
        when (value) {
            is MapOptionsState.OnSuccess -> {
                model.applyMapOptions(
                    currentBaseLayer = value.mapOptionItemsContainer.currentBaseLayer,
                    prevBaseLayer = value.mapOptionItemsContainer.previousBaseLayer
                )
            }

            is MapOptionsState.OnLoading,
            is MapOptionsState.OnFailure -> {
                // no-op
            }
        }
    }

}
