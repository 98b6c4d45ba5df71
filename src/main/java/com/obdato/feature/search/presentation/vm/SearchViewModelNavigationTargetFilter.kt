/*
 * Wraps a downstream collector and passes on only SRPNavigationTarget values, silently dropping
 * all others.
 */
package com.obdato.feature.search.presentation.vm

import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelNavigationTargetFilter<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (value is SRPNavigationTarget) {
            // The cast to T is unchecked, so T must accept an SRPNavigationTarget.
            collector.emit(value as T)
        }
    }
}
