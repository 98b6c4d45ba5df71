/*
 * Exposes a Result<Boolean> flow as a plain Boolean flow; every collect wraps the given collector
 * in ChatBadgeStateCollector and collects upstream anew.
 */
package com.belvelix.realtor.search.results.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatBadgeStateFlow(
    private val upstream: Flow<Result<Boolean>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ChatBadgeStateCollector(collector))
    }
}
