package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow wrapper that filters and emits only SearchNavigationTarget objects.
 *
 * This flow wraps the internal search navigation target flow and emits only filtered targets.
 */
private class SearchNavigationTargetFlow(
    private val flow: Flow<Any?>
) : Flow<SearchNavigationTarget> {

    override suspend fun collect(collector: FlowCollector<SearchNavigationTarget>) {
        // Each collect call re-collects the source through a fresh filter, so every collector gets
        // its own filtered stream.
        flow.collect(SearchNavigationTargetFilter(collector))
    }
}
