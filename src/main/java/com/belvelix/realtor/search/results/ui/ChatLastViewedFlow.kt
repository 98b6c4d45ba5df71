/*
 * Adapts a Result<Unit> flow to an Int flow; every collect routes upstream values through
 * ChatLastViewedCollector into the given collector.
 */
package com.belvelix.realtor.search.results.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatLastViewedFlow(
    private val upstream: Flow<Result<Unit>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ChatLastViewedCollector(collector))
    }
}
