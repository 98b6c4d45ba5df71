/*
 * Routes each search analytics event to the SRPAnalyticsTracker method for its subtype. Event
 * types without a branch fall to the empty else branch and are ignored. Most branches pass the
 * event through unchanged, but SearchEvent produces two sends. As an EventHandler it can be one of
 * the handlers SearchAnalyticsImpl dispatches to. An exception thrown here is then reported there
 * and does not stop the other handlers.
 */
package com.obdato.functional.search_business.domain.events.handler.analytics

import com.obdato.functional.search_business.domain.events.handler.EventHandler
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import javax.inject.Inject

class SRPAnalyticsManager @Inject constructor(
    private val tracker: SRPAnalyticsTracker,
) : EventHandler {
    override fun handle(event: SearchAnalyticsEvent) {
        // The else branch makes this handler accept any event type, so new event subtypes are
        // silently dropped until a branch is added.
        when (event) {
            is SearchAnalyticsEvent.PageViewEvent -> tracker.trackPageView(event)

            is SearchAnalyticsEvent.ListingImpressionEvent -> {
                // In the tracker, the impression and click branches, like SearchAddressEvent, go
                // through applyExpandedListing; when that returns null, nothing is sent.
                tracker.trackListingImpression(event)
            }

            is SearchAnalyticsEvent.ListingCardClickEvent -> {
                tracker.trackListingCardClick(event)
            }

            is SearchAnalyticsEvent.PromotedListingCardClickEvent -> {
                tracker.trackPromotedListingCardClick(event)
            }

            is SearchAnalyticsEvent.PromotedListingCardImpressionEvent -> {
                // Promoted impressions use the listing-elements mapping, not the expanded-listing
                // path used for regular impressions.
                tracker.trackPromotedListingCardImpression(event)
            }

            is SearchAnalyticsEvent.PromotedListingMapCardClickEvent -> {
                tracker.trackPromotedListingMapCardClick(event)
            }

            is SearchAnalyticsEvent.PromotedListingPinClickEvent -> {
                tracker.trackPromotedListingPinClick(event)
            }

            is SearchAnalyticsEvent.SavedListingEvent -> tracker.trackSavedListing(event)

            is SearchAnalyticsEvent.SearchEvent -> {
                // The search event carrying the event's action is sent before the separate
                // view-results event, so the two arrive in that order.
                tracker.trackSearch(event)
                // trackSearchCompleted takes no event; its payload comes only from the mapper.
                tracker.trackSearchCompleted()
            }

            is SearchAnalyticsEvent.SavedSearchEvent -> {
                // The tracker sends nothing here unless the event reports a successful save.
                tracker.trackSavedSearch(event)
            }

            is SearchAnalyticsEvent.ResetFiltersClickEvent -> {
                tracker.trackResetFiltersClick(event)
            }

            is SearchAnalyticsEvent.AppliedFilterChipDismissEvent -> {
                tracker.trackAppliedFilterChipDismiss(event)
            }

            is SearchAnalyticsEvent.QuickFilterClickEvent -> {
                tracker.trackQuickFilterClick(event)
            }

            is SearchAnalyticsEvent.PopularFilterClickEvent -> {
                tracker.trackPopularFilterClick(event)
            }

            is SearchAnalyticsEvent.PopularFiltersImpressionEvent -> {
                tracker.trackPopularFiltersImpression(event)
            }

            is SearchAnalyticsEvent.SearchAddressEvent -> {
                tracker.trackSearchAddress(event)
            }

            is SearchAnalyticsEvent.AiSearchBoxClickEvent -> {
                tracker.trackAiSearchBoxClick(event)
            }

            is SearchAnalyticsEvent.AiSearchBoxDismissEvent -> {
                tracker.trackAiSearchBoxDismiss(event)
            }

            is SearchAnalyticsEvent.AiSearchClearFiltersEvent -> {
                tracker.trackAiSearchClearFilters(event)
            }

            is SearchAnalyticsEvent.AiSearchAutoCompleteEvent -> {
                tracker.trackAiSearchAutoComplete(event)
            }

            is SearchAnalyticsEvent.CrabWalkSwipeEvent -> {
                tracker.trackCrabWalkSwipe(event)
            }

            is SearchAnalyticsEvent.CrabWalkClickCardEvent -> {
                // The card index and listing params are also passed as separate arguments, because
                // the tracker's mapper call takes them directly.
                tracker.trackCrabWalkClickCard(event, event.cardIndex, event.listingParams)
            }
            is SearchAnalyticsEvent.FiltersPanelOpenEvent -> tracker.trackFiltersPanelOpen(event)

            is SearchAnalyticsEvent.SeeMoreResultsClickEvent -> {
                tracker.trackSeeMoreResultsClick(event)
            }

            is SearchAnalyticsEvent.EndOfResultsImpressionEvent -> {
                // This is the last handled type; anything else reaches the else branch below.
                tracker.trackEndOfResultsImpression(event)
            }

            else -> {
                // No action for other events in this handler
            }
        }
    }
}
