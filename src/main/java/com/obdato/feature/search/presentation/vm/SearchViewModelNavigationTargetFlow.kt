/*
 * Filters an upstream flow to SRPNavigationTarget values; each collect call collects the upstream
 * again through a new filter.
 */
package com.obdato.feature.search.presentation.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchViewModelNavigationTargetFlow(
    private val flow: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(SearchViewModelNavigationTargetFilter(collector))
    }
}
