package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that filters and emits only MapOptionsState.OnSuccess states.
 *
 * This class wraps the map options state flow and drops every other value,
 * emitting only successful map options states.
 */
private class OnSuccessFlow(
    private val flow: Flow<Any?>
) : Flow<MapOptionsState.OnSuccess> {

    override suspend fun collect(collector: FlowCollector<MapOptionsState.OnSuccess>) {
        // Each collect call re-collects the source through a fresh filter, so every collector gets
        // its own filtered stream.
        flow.collect(OnSuccessFilter(collector))
    }
}
