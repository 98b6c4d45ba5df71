/*
 * A chosen address's property id is wrapped in a SearchAddressEvent and dispatched through
 * SearchAnalytics. The id goes into a SearchProperty that has no other fields, at listing index 0.
 * isMap passes through unchanged so the event can tell the map view from the list view.
 */
package com.obdato.functional.search_business.domain.internal

import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.usecase.SendSearchAddressAnalyticsUseCase
import javax.inject.Inject

/**
 * The address picked from the search box is one property, sent as the only listing of the event.
 */
class SendSearchAddressAnalyticsUseCaseImpl @Inject constructor(
    private val searchAnalytics: SearchAnalytics,
) : SendSearchAddressAnalyticsUseCase {
    /**
     * Each call dispatches exactly one event, so calling twice with the same id sends two events.
     */
    override fun send(propertyId: String, isMap: Boolean) {
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.SearchAddressEvent(
                listingParams = ListingEventParams(SearchProperty(propertyId = propertyId), listingIndex = 0),
                isMap = isMap,
            ),
        )
    }
}
