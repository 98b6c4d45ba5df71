package com.obdato.functional.search_business.domain.events.handler

/**
 * Implementations receive every dispatched event and must pick out the types they handle
 * themselves.
 */
interface EventHandler {
    /**
     * Handle the dispatched event.
     *
     * @param event The event to handle.
     */
    fun handle(event: SearchAnalyticsEvent)
}
