package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.realtor.functional.navigation.SearchNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters and delegates navigation target values to the provided flow collector.
 */
internal class SearchNavigationTargetFilter(
    private val collector: FlowCollector<SearchNavigationTarget>
) : FlowCollector<Any?> {
    
    override suspend fun emit(value: Any?) {
        // Every other value, null included, is skipped, so the downstream collector only receives
        // navigation targets.
        if (value is SearchNavigationTarget) {
            collector.emit(value)
        }
    }
}
