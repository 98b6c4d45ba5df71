/*
 * Sends legacy analytics events for search-results interactions. Each method creates a fresh
 * AnalyticEventBuilder, and SearchInputAnalyticsMapper fills in the event-specific fields and the
 * shared search fields. The method then sets the event's action and sends. Because the mapper's
 * return value is what receives the action and gets sent, every mapper call must hand back a
 * builder. Some methods send conditionally: trackPageView checks the global state,
 * trackSavedSearch checks the save result, and the applyExpandedListing paths skip sending on
 * null.
 */
package com.obdato.functional.search_business.domain.events.handler.analytics

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.handler.analytics.mapper.SearchInputAnalyticsMapper
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import javax.inject.Inject

/**
 * Legacy search analytics tracker
 */
class SRPAnalyticsTracker @Inject constructor(
    private val mapper: SearchInputAnalyticsMapper,
) {
    /**
     * Both the view-mode and the search-type global state must be non-Empty; otherwise the page
     * view is dropped without sending.
     */
    fun trackPageView(event: SearchAnalyticsEvent.PageViewEvent) {
        if (mapper.getViewModeState() !is SearchAnalyticsGlobal.Empty &&
            mapper.getSearchTypeState() !is SearchAnalyticsGlobal.Empty
        ) {
            // Unlike the other methods, this one sets the action before the mapper applies the
            // search details.
            AnalyticEventBuilder()
                .apply { setAction(event.action) }
                .let { mapper.applySearchDetails(it) }
                .send()
        }
    }

    fun trackAiSearchAutoComplete(event: SearchAnalyticsEvent.AiSearchAutoCompleteEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyAiSearchAutoComplete(it, event) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackAiSearchBoxClick(event: SearchAnalyticsEvent.AiSearchBoxClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyAiSearchBoxClick(it, event) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackAiSearchBoxDismiss(event: SearchAnalyticsEvent.AiSearchBoxDismissEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyAiSearchBoxDismiss(it, event) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackAiSearchClearFilters(event: SearchAnalyticsEvent.AiSearchClearFiltersEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyAiSearchClearFilters(it, event) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackAppliedFilterChipDismiss(event: SearchAnalyticsEvent.AppliedFilterChipDismissEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyFilterChipDismiss(it, event) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * cardIndex and eventParams come in as separate arguments and go straight to
     * applyMiniCardLink.
     */
    fun trackCrabWalkClickCard(
        event: SearchAnalyticsEvent.CrabWalkClickCardEvent,
        cardIndex: Int,
        eventParams: ListingEventParams,
    ) {
        AnalyticEventBuilder()
            .let { mapper.applyMiniCardLink(it, cardIndex, eventParams) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * applyMiniCardEngage takes no event data, so every swipe sends the same mapped fields plus
     * the event's action.
     */
    fun trackCrabWalkSwipe(event: SearchAnalyticsEvent.CrabWalkSwipeEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyMiniCardEngage(it) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackEndOfResultsImpression(event: SearchAnalyticsEvent.EndOfResultsImpressionEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyEndOfResults(it) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackFiltersPanelOpen(event: SearchAnalyticsEvent.FiltersPanelOpenEvent) {
        // Equivalent to the let form used elsewhere: the mapper receives a new builder and returns
        // the one that is sent.
        mapper
            .applyFiltersButtonClick(AnalyticEventBuilder())
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * applyExpandedListing returns a nullable builder, and a null result skips both setAction and
     * send through the safe calls.
     */
    fun trackListingCardClick(event: SearchAnalyticsEvent.ListingCardClickEvent) {
        mapper
            .applyExpandedListing(
                event.listingParams,
                AnalyticEventBuilder(),
            )?.apply { setAction(event.action) }
            ?.send()
    }

    fun trackListingImpression(event: SearchAnalyticsEvent.ListingImpressionEvent) {
        mapper
            .applyExpandedListing(
                event.listingParams,
                AnalyticEventBuilder(),
            )?.apply { setAction(event.action) }
            ?.send()
    }

    /**
     * The filter type and its selected flag both go to the mapper, so selecting and deselecting
     * are reported apart.
     */
    fun trackPopularFilterClick(event: SearchAnalyticsEvent.PopularFilterClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applySuggestedFilterBar(it, event.filterType, event.isSelected) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackPopularFiltersImpression(event: SearchAnalyticsEvent.PopularFiltersImpressionEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyFiltersPresent(it, event.filtersPresent) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * Only the listing index from the listing params is passed on.
     */
    fun trackPromotedListingCardClick(event: SearchAnalyticsEvent.PromotedListingCardClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyListingCardLink(it, event.listingParams.listingIndex) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackPromotedListingCardImpression(event: SearchAnalyticsEvent.PromotedListingCardImpressionEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyListingElements(it, event.listingParams) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackPromotedListingMapCardClick(event: SearchAnalyticsEvent.PromotedListingMapCardClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyPromotionElements(it) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * Only the listing id is mapped for a pin click.
     */
    fun trackPromotedListingPinClick(event: SearchAnalyticsEvent.PromotedListingPinClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyMapListingElements(it, event.listingId) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackQuickFilterClick(event: SearchAnalyticsEvent.QuickFilterClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyQuickFilterLink(it, event.quickFilterType) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackResetFiltersClick(event: SearchAnalyticsEvent.ResetFiltersClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applyResetFiltersLink(it) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * applySearchResultsParams is the shared base that trackSavedListing and trackSavedSearch also
     * apply.
     */
    fun trackSearch(event: SearchAnalyticsEvent.SearchEvent) {
        AnalyticEventBuilder()
            .let { mapper.applySearchResultsParams(it) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * No action is set here, so the action on this send comes only from what
     * applyViewResultsAction puts on the builder.
     */
    fun trackSearchCompleted() {
        mapper
            .applyViewResultsAction(AnalyticEventBuilder())
            .send()
    }

    /**
     * The search results params are applied first and the saved-listing fields second. Note that
     * this mapper call takes the event before the builder.
     */
    fun trackSavedListing(event: SearchAnalyticsEvent.SavedListingEvent) {
        AnalyticEventBuilder()
            .let { mapper.applySearchResultsParams(it) }
            .let { mapper.applySavedListingEvent(event, it) }
            .apply { setAction(event.action) }
            .send()
    }

    fun trackSavedSearch(event: SearchAnalyticsEvent.SavedSearchEvent) {
        // A failed save returns early, so no builder is created and nothing is sent.
        if (!event.isSaveSuccess) return
        AnalyticEventBuilder()
            .let { mapper.applySearchResultsParams(it) }
            .let { mapper.applySavedSearchEvent(it, event) }
            .apply { setAction(event.action) }
            .send()
    }

    /**
     * Uses the same nullable expanded-listing mapping as listing impressions and clicks, keyed on
     * the event's listing params.
     */
    fun trackSearchAddress(event: SearchAnalyticsEvent.SearchAddressEvent) {
        mapper
            .applyExpandedListing(
                event.listingParams,
                AnalyticEventBuilder(),
            )?.apply { setAction(event.action) }
            ?.send()
    }

    /**
     * applySeeMoreLink uses only the builder, and the event contributes only its action.
     */
    fun trackSeeMoreResultsClick(event: SearchAnalyticsEvent.SeeMoreResultsClickEvent) {
        AnalyticEventBuilder()
            .let { mapper.applySeeMoreLink(it) }
            .apply { setAction(event.action) }
            .send()
    }
}
