package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters and forwards only OnSuccess map options state values to the collector.
 */
internal class OnSuccessFilter(
    private val collector: FlowCollector<MapOptionsState.OnSuccess>
) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        // Every other value, null included, is skipped, so the downstream collector only receives
        // OnSuccess states.
        if (value is MapOptionsState.OnSuccess) {
            collector.emit(value)
        }
    }
}
