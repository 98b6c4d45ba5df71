/*
 * Immutable snapshot of one LDP load-time session: its id, tap start in milliseconds, and listing
 * vertical.
 */
package com.belvelix.foundation.analytics.loadtime

data class LdpLoadTimeSession(
    val sessionId: String,
    val tapOriginMs: Long,
    val listingVertical: String,
)
