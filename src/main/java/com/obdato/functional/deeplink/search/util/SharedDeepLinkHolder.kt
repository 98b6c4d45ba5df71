/*
 * Holds at most one parsed deep-link result in a single app-wide instance, so one component can
 * store it and another can take it later. Atomic get-and-clear ensures only one caller receives
 * it.
 */
package com.obdato.functional.deeplink.search.util

import com.obdato.functional.deeplink.DeepLinkParseResult
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SharedDeepLinkHolder @Inject constructor() {
    private val pendingResult = AtomicReference<DeepLinkParseResult?>(null)

    // Returns the pending result once and clears it
    fun consumeResult(): DeepLinkParseResult? {
        return pendingResult.getAndSet(null)
    }

    /**
     * Replaces any result that has not yet been consumed.
     */
    fun setResult(result: DeepLinkParseResult) {
        pendingResult.set(result)
    }
}
