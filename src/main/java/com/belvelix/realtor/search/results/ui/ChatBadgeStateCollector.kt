/*
 * Unwraps each Result, forwarding its Boolean on success and false on any failure, so downstream
 * never sees an exception.
 */
package com.belvelix.realtor.search.results.ui

import kotlinx.coroutines.flow.FlowCollector

class ChatBadgeStateCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        collector.emit(value.getOrElse { false })
    }
}
