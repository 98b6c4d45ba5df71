/*
 * Routes search analytics events to the matching callbacks on SRPObservabilityTracker. handle
 * first tries the search-related group and tries the page-related group only when the first
 * returns false. Each group returns true once it has run a callback. Events that match neither
 * group are dropped without any call. A SearchEvent is not passed on; it triggers
 * tracker.resetSearch() instead.
 */
package com.obdato.functional.search_business.domain.events.handler.observability

import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import javax.inject.Inject

class SRPObservabilityManager @Inject constructor(
    private val tracker: SRPObservabilityTracker
) : EventHandler {
    override fun handle(event: SearchAnalyticsEvent) {
        // If a type were listed in both groups, only its search-group callback would run, because
        // the page group is skipped after a true result.
        if (!dispatchSearchEvent(event)) {
            dispatchPageEvent(event)
        }
    }

    /**
     * The else branch returns false early and so skips the final return. For example, an
     * AdErrorEvent matches nothing here and returns false, and then dispatchPageEvent calls
     * onAdErrorEvent.
     */
    private fun dispatchSearchEvent(event: SearchAnalyticsEvent): Boolean {
        when (event) {
            is SearchAnalyticsEvent.SearchEvent -> tracker.resetSearch()
            is SearchAnalyticsEvent.SearchErrorEvent -> tracker.onSearchErrorEvent(event)
            is SearchAnalyticsEvent.SearchManagerStateEvent -> tracker.onSearchManagerStateEvent(event)
            is SearchAnalyticsEvent.SearchManagerStateErrorEvent -> tracker.onSearchManagerStateErrorEvent(event)
            is SearchAnalyticsEvent.ListingCardUiEvent -> tracker.onListingCardUiEvent(event)
            is SearchAnalyticsEvent.ListingCardClickEvent -> tracker.onListingCardClickEvent(event)
            is SearchAnalyticsEvent.ContactAgentClickEvent -> tracker.onContactAgentClickEvent(event)
            is SearchAnalyticsEvent.AdEvent -> tracker.onAdEvent(event)
            is SearchAnalyticsEvent.SearchBoundaryEvent -> tracker.onSearchBoundaryEvent(event)
            else -> return false
        }
        // This is reached only after one of the branches above has called the tracker.
        return true
    }

    /**
     * Follows the same return pattern as dispatchSearchEvent and covers ad errors, page views,
     * address searches, impressions, saved items and map pins.
     */
    private fun dispatchPageEvent(event: SearchAnalyticsEvent): Boolean {
        when (event) {
            is SearchAnalyticsEvent.AdErrorEvent -> tracker.onAdErrorEvent(event)
            is SearchAnalyticsEvent.PageViewEvent -> tracker.onPageViewEvent(event)
            is SearchAnalyticsEvent.SearchAddressEvent -> tracker.onSearchAddressEvent(event)
            is SearchAnalyticsEvent.ListingImpressionEvent -> tracker.onListingImpressionEvent(event)
            is SearchAnalyticsEvent.SavedListingEvent -> tracker.onSavedListingEvent(event)
            is SearchAnalyticsEvent.SavedSearchEvent -> tracker.onSavedSearchEvent(event)
            is SearchAnalyticsEvent.SavedSearchLoadStartedEvent -> tracker.onSavedSearchLoadStartedEvent(event)
            is SearchAnalyticsEvent.MapPinRenderedEvent -> tracker.onMapPinRenderedEvent(event)
            is SearchAnalyticsEvent.BuilderPromotionsTagsImpressionEvent ->
                tracker.onBuilderPromotionsTagsImpressionEvent(event)
            else -> return false
        }
        // This is reached only after one of the page-group callbacks has run.
        return true
    }
}
