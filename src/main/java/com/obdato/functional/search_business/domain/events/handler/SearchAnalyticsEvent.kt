/*
 * Defines the closed set of immutable analytics events that the search results screen can report,
 * each carrying the tracking Action it stands for together with the data that action needs. Most
 * subclasses give their Action a default, so a caller builds one with only the payload. A few
 * subclasses, such as the AI search box, autocomplete and ad events, require the Action because
 * one class covers several actions. Some events carry no Action at all and hold only a state
 * string, an error, a view mode or a listing payload. Because the class is sealed, an exhaustive
 * `when` over these events must add a branch whenever a subclass is added.
 */
package com.obdato.functional.search_business.domain.events.handler

import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchQuickFilters
import com.obdato.functional.search_business.domain.model.analytics.AdEventParams
import com.obdato.functional.search_business.domain.model.analytics.BoundaryEventStatus
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.model.analytics.PinRenderCauses
import com.obdato.functional.search_business.utils.ErrorType
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode

/**
 * Every subclass is a data class, so two events with equal fields compare equal and print their
 * fields, which matters for any handler that deduplicates or logs events.
 */
sealed class SearchAnalyticsEvent {

    data class PageViewEvent(val action: Action = Action.SRP_PAGE_VIEW) :
        SearchAnalyticsEvent()

    /**
     * The Action has no default here, so the same click shape can report whichever AI search box
     * action the caller passes.
     */
    data class AiSearchBoxClickEvent(
        val action: Action,
        val event: String,
        val linkName: String,
    ) : SearchAnalyticsEvent()

    /**
     * The nullable rank and keyword lists let a caller send "not known" as null, apart from an
     * empty list or a zero rank.
     */
    data class AiSearchAutoCompleteEvent(
        val action: Action,
        val event: String,
        val searchBox: String,
        val searchType: String,
        val searchCategory: String,
        val searchQuery: String,
        val searchSuggestionRank: Int?,
        val searchUserEnteredText: String,
        val searchFilterOne: String,
        val omittedTerms: List<String>?,
        val openTextKeywords: List<String>?,
    ) : SearchAnalyticsEvent()

    /**
     * Shares the SEARCH_FILTERS_RESET_CLICK default with ResetFiltersClickEvent and
     * AppliedFilterChipDismissEvent, so a handler that keys on the Action alone cannot tell these
     * three apart and must match on the subclass.
     */
    data class FiltersPanelOpenEvent(val action: Action = Action.SEARCH_FILTERS_RESET_CLICK) :
        SearchAnalyticsEvent()

    data class PopularFiltersImpressionEvent(
        val action: Action = Action.POPULAR_FILTER_MODULE_IMPRESSION,
        val filtersPresent: List<String>,
    ) : SearchAnalyticsEvent()

    data class PopularFilterClickEvent(
        val action: Action = Action.POPULAR_FILTER_CLICK,
        val filterType: String,
        val isSelected: Boolean,
    ) : SearchAnalyticsEvent()

    data class QuickFilterClickEvent(
        val action: Action = Action.QUICK_FILTER_CLICK,
        val quickFilterType: SearchQuickFilters,
    ) : SearchAnalyticsEvent()


    data class EndOfResultsImpressionEvent(val action: Action = Action.END_OF_RESULTS_IMPRESSION) :
        SearchAnalyticsEvent()

    data class SeeMoreResultsClickEvent(val action: Action = Action.SEE_MORE_RESULTS_CLICK) :
        SearchAnalyticsEvent()

    /**
     * The page count and last-page flag are required, while the nearby limit, search input and
     * total count are nullable for loads that lack them.
     */
    data class FirstPageLoadedEvent(
        val action: Action = Action.SEARCH_COMPLETE,
        val numPageLoaded: Int,
        val nearbyResultsLimit: Int?,
        val searchInput: SearchInput?,
        val isLastPage: Boolean,
        val totalPropertiesReturned: Int?,
    ) : SearchAnalyticsEvent()

    data class SavedSearchLoadStartedEvent(val action: Action = Action.SAVED_SEARCH_LOAD_STARTED) :
        SearchAnalyticsEvent()

    /**
     * Defaults describe a successful save with no error fields, so a failure must set
     * isSaveSuccess to false and fill in the error fields explicitly.
     */
    data class SavedSearchEvent(
        val action: Action = Action.SAVE_SEARCH_REWRITE,
        val isSaveSuccess: Boolean = true,
        val errorMessage: String? = null,
        val errorCode: String? = null,
        val errorDescription: String? = null,
    ) : SearchAnalyticsEvent()

    data class SearchAddressEvent(
        val action: Action = Action.SEARCH_BY_ADDRESS,
        val listingParams: ListingEventParams,
        val isMap: Boolean = true,
    ) : SearchAnalyticsEvent()

    data class FlyAroundClickEvent(
        val action: Action = Action.FLY_AROUND_CLICK,
        val propertyId: String,
        val linkName: String,
    ) : SearchAnalyticsEvent()

    data class SearchEvent(
        val action: Action = Action.SEARCH_PERFORMED,
        val mapLayers: String? = null,
    ) : SearchAnalyticsEvent()

    /**
     * With every field defaulted, a bare SavedListingEvent() reports rank 0, a default
     * SearchProperty and success, so callers should pass the real rank and property.
     */
    data class SavedListingEvent(
        val action: Action = Action.SAVED_LISTING,
        val searchRank: Int = 0,
        val property: SearchProperty = SearchProperty(),
        val isSaveSuccess: Boolean = true,
        val messageError: String? = null,
    ) : SearchAnalyticsEvent()

    /**
     * Only chipType is required; barType falls back to "facet_bar" unless the dismissal came from
     * a different bar.
     */
    data class AppliedFilterChipDismissEvent(
        val action: Action = Action.SEARCH_FILTERS_RESET_CLICK,
        val chipType: String,
        val propertyTypeServerKey: String? = null,
        val barType: String = "facet_bar",
        val filterValue: String? = null,
    ) : SearchAnalyticsEvent() {
        // The empty companion object gives the type a receiver, so extension functions can be
        // declared on AppliedFilterChipDismissEvent.Companion.
        companion object
    }


    /**
     * Carries no Action, so a handler must map it by type; reason may be null when only a message
     * is known.
     */
    data class SearchErrorEvent(
        val reason: ErrorType? = null,
        val errorMessage: String,
    ) : SearchAnalyticsEvent()

    data class CrabWalkClickCardEvent(
        val action: Action = Action.CRAB_WALK_CLICK_CARD_EVENT,
        val cardIndex: Int,
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()

    data class CrabWalkSwipeEvent(val action: Action = Action.CRAB_WALK_SWIPE_LISTING_IMPRESSION) :
        SearchAnalyticsEvent()

    data class AiSearchBoxDismissEvent(
        val action: Action,
        val event: String,
        val linkName: String,
        val searchUserEnteredText: String,
        val omittedTerms: List<String>?,
    ) : SearchAnalyticsEvent()

    data class AiSearchClearFiltersEvent(
        val action: Action = Action.AI_SEARCH_CLEAR_CLICK,
        val event: String = "click",
        val linkName: String,
        val labelName: String,
    ) : SearchAnalyticsEvent()

    data class ResetFiltersClickEvent(val action: Action = Action.SEARCH_FILTERS_RESET_CLICK) :
        SearchAnalyticsEvent()


    /**
     * These three events carry raw state, a Throwable or a view mode instead of an Action, so the
     * consumer decides how each one is reported.
     */
    data class SearchManagerStateEvent(val event: String) : SearchAnalyticsEvent()
    data class SearchManagerStateErrorEvent(val error: Throwable) : SearchAnalyticsEvent()
    data class MapListViewToggleEvent(val viewMode: SearchResultsPageViewMode) :
        SearchAnalyticsEvent()

    /**
     * renderCount, fullyRendered, zoomLevel and causedBy are all required, so every render report
     * states how many pins were drawn, whether drawing finished, the zoom and the cause.
     */
    data class MapPinRenderedEvent(
        val action: Action = Action.MAP_PINS_RENDERED_COMPLETE_EVENT,
        val renderCount: Int,
        val fullyRendered: Boolean,
        val zoomLevel: Double,
        val causedBy: PinRenderCauses,
    ) : SearchAnalyticsEvent()

    /**
     * Carries the listing position, the property and the search id but no Action, so the handler
     * picks the tracking action.
     */
    data class ContactAgentClickEvent(
        val index: Int,
        val searchProperty: SearchProperty,
        val searchId: String,
    ) : SearchAnalyticsEvent()

    data class ListingCardUiEvent(
        val event: String,
    ) : SearchAnalyticsEvent()

    data class SearchBoundaryEvent(
        val action: Action = Action.SEARCH_BOUNDARY_EVENT,
        val searchBoundaryEventName: BoundaryEventStatus? = null
    ) : SearchAnalyticsEvent()

    data class ListingImpressionEvent(
        val action: Action = Action.LISTING_IMPRESSION,
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()

    data class ListingCardClickEvent(
        val action: Action = Action.CLICK_LISTING_CARD,
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()

    data class PromotedListingCardImpressionEvent(
        val action: Action = Action.SRP_PROMOTED_IMPRESSION,
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()


    /**
     * Unlike the other promoted events, this one carries only the listing id, not full
     * ListingEventParams.
     */
    data class PromotedListingPinClickEvent(
        val action: Action = Action.TAP_ON_PROMOTED_MAP_PIN,
        val listingId: String,
    ) :
        SearchAnalyticsEvent()

    data class PromotedListingMapCardClickEvent(
        val action: Action = Action.TAP_ON_PROMOTED_MAP_CARD,
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()


    data class PromotedListingCardClickEvent(
        val action: Action = Action.PROMOTED_LISTING_CARD_CLICK,
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()

    /**
     * AdEvent and AdErrorEvent have the same fields and both require the Action, so only the
     * subclass type separates a normal ad event from an error.
     */
    data class AdEvent(
        val action: Action,
        val adEventParams: AdEventParams,
    ) : SearchAnalyticsEvent()

    data class AdErrorEvent(
        val action: Action,
        val adEventParams: AdEventParams,
    ) : SearchAnalyticsEvent()


    /**
     * Placement and promotion default to "SRP" and "Builder promotion", so a caller usually
     * supplies only listingParams.
     */
    data class BuilderPromotionsTagsImpressionEvent(
        val action: Action = Action.NEW_HOMES_BUILDER_PROMOTIONS_TAGS_IMPRESSION,
        val placement: String = "SRP",
        val promotion: String = "Builder promotion",
        val timestamp: String = "",
        val listingParams: ListingEventParams,
    ) : SearchAnalyticsEvent()


}
