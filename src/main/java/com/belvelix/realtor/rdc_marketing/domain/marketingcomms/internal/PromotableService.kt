package com.belvelix.realtor.rdc_marketing.domain.marketingcomms.internal

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Limits the parallelism of this dispatcher, except for coroutine test dispatchers,
 * which are returned unchanged. Any failure also returns the dispatcher unchanged.
 */
private fun CoroutineDispatcher.safeLimitedParallelism(parallelism: Int): CoroutineDispatcher {
    // Starts as the receiver, so any exception, such as a parallelism below 1, returns the
    // dispatcher unchanged.
    var dispatcher = this
    try {
        val name = dispatcher::class.java.name
        // Matched by class name only, so renamed test dispatchers get limited.
        if (!name.startsWith("kotlinx.coroutines.test") && !name.contains("TestDispatcher")) {
            dispatcher = dispatcher.limitedParallelism(parallelism)
        }
    } catch (e: Throwable) {
    }
    return dispatcher
}
