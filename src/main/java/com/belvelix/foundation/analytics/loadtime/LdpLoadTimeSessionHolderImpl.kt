package com.belvelix.foundation.analytics.loadtime

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One for the whole app, so the session that the search screen starts on a tap is the one the
 * listing detail screen records its milestones in.
 */
@Singleton
class LdpLoadTimeSessionHolderImpl @Inject constructor() : LdpLoadTimeSessionHolder {
    /**
     * Volatile so a start or clear on one thread is seen by current() on another.
     */
    @Volatile
    private var session: LdpLoadTimeSession? = null

    override fun start(sessionId: String, tapOriginMs: Long, listingVertical: String) {
        session = LdpLoadTimeSession(
            sessionId = sessionId,
            tapOriginMs = tapOriginMs,
            listingVertical = listingVertical,
        )
    }

    override fun clear() {
        session = null
    }

    /**
     * Null before the first start and after clear.
     */
    override fun current(): LdpLoadTimeSession? = session
}
