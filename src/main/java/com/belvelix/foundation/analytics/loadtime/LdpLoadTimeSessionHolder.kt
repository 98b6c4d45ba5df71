/*
 * Contract for starting, clearing and reading the current LDP load-time session, which is null
 * when none exists.
 */
package com.belvelix.foundation.analytics.loadtime

interface LdpLoadTimeSessionHolder {
    fun start(sessionId: String, tapOriginMs: Long, listingVertical: String)
    fun clear()
    fun current(): LdpLoadTimeSession?
}
