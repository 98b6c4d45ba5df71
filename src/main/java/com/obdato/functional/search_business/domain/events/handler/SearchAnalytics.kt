package com.obdato.functional.search_business.domain.events.handler

import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal

/**
 * Entry point for search analytics: saveGlobal stores shared state, while dispatch fans one event
 * out to every registered handler.
 */
interface SearchAnalytics {
    /**
     * Saves the global analytics state without dispatching an event.
     *
     * @param searchAnalyticsGlobal The new global analytics state.
     */
    fun saveGlobal(searchAnalyticsGlobal: SearchAnalyticsGlobal)

    /**
     * Dispatch a new analytics event and
     * notify all handlers to process it.
     * @param event The event that occurred.
     */
    fun dispatch(event: SearchAnalyticsEvent)
}
