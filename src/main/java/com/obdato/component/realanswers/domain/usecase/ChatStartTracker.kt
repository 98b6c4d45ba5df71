package com.obdato.component.realanswers.domain.usecase

/**
 * Tracks whether the chat has been started for a given [visitorId].
 */
interface ChatStartTracker {
    /**
     * Tracked per visitorId, so each visitor id has its own started state.
     */
    fun hasStarted(visitorId: String): Boolean
    fun markStarted(visitorId: String)
}
