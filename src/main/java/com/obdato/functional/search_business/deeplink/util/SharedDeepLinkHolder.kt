/*
 * Keeps one pending parse result that a later consume takes exactly once; storing again replaces
 * any unconsumed result.
 */
package com.obdato.functional.search_business.deeplink.util

import java.util.concurrent.atomic.AtomicReference

class SharedDeepLinkHolder {
    private val pending = AtomicReference<DeepLinkParseResult?>(null)

    fun store(result: DeepLinkParseResult) {
        pending.set(result)
    }

    fun consume(): DeepLinkParseResult? {
        // The read and the clear happen atomically, so two callers never both receive the same
        // result.
        return pending.getAndSet(null)
    }
}
