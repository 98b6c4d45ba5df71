/*
 * Builds the analytics strings, labels and flags logged for the search results page, based on the
 * triggering event, the view mode, the search state and the active filters. Location strings start
 * from the property status and the screen segment. Save strings start from a caller-supplied
 * status and the view mode's log segment. Both add a suffix chosen by event kind. The state and
 * filter extensions return null for states or property modes they do not cover. toViewType turns a
 * SearchResultsPageViewMode into the ViewType that buildLocationLogString expects.
 */
package com.obdato.functional.search_business.utils

import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.model.SearchBuyAndJustSoldFilters.Companion.isDefault
import com.obdato.functional.search_business.domain.model.SearchBuyAndRentFilters.Companion.isDefault
import com.obdato.functional.search_business.domain.model.SearchBuyFilters.Companion.isDefault
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon.Companion.isDefault
import com.obdato.functional.search_business.domain.model.SearchInputSortOptions
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRentFilters.Companion.isDefaultFilters

object SRPObservabilityUtils {
    /**
     * Used only for saved-search events in buildLocationLogString, where the map view gets the
     * "bottom" suffix and the list view gets "top".
     */
    private fun scrollPosition(viewType: ViewType): String = when (viewType) {
        ViewType.MAP -> "bottom"
        ViewType.LIST -> "top"
        ViewType.FILTERS -> ""
    }

    fun buildLocationLogString(
        propertyStatus: SearchPropertyStatus?,
        viewType: ViewType,
        event: SearchAnalyticsEvent,
    ): String {
        // A null status gives an empty first segment, so the result begins with ":srp_" rather
        // than failing.
        val propertyStatusString = propertyStatus?.lower.orEmpty()
        val base = "$propertyStatusString:" + "srp_${viewType.screenLogString}"
        // Card-level events add ":card", saved-search events add the scroll position, and any
        // other event returns the base unchanged. For example, a listing card click in LIST gives
        // "<status>:srp_list:card".
        return when (event) {
            is SearchAnalyticsEvent.ListingCardClickEvent,
            is SearchAnalyticsEvent.ContactAgentClickEvent,
            is SearchAnalyticsEvent.SavedListingEvent,
            -> "$base:card"
            is SearchAnalyticsEvent.SavedSearchEvent,
            is SearchAnalyticsEvent.SavedSearchLoadStartedEvent,
            -> {
                "$base:${scrollPosition(viewType)}"
            }
            else -> base
        }
    }

    /**
     * Both parts must be non-null and non-empty, otherwise the result is null. For example, city
     * "Austin" with stateCode "TX" gives "Austin, TX".
     */
    fun SearchLocationInfo.cityStateLabel(): String? {
        return if (!city.isNullOrEmpty() && !stateCode.isNullOrEmpty()) {
            "${city}, $stateCode"
        } else {
            null
        }
    }

    fun SearchLocationMode.toLogString(): String {
        // The when has no else branch, so it compiles only while it covers every subtype; adding a
        // new mode forces a string to be chosen here.
        return when (this) {
            is SearchLocationMode.Autocomplete -> "autocomplete"
            is SearchLocationMode.Viewport -> "viewport"
            is SearchLocationMode.Draw -> "draw"
            is SearchLocationMode.CurrentLocation -> "location"
        }
    }

    fun buildSaveLogString(
        event: SearchAnalyticsEvent,
        viewMode: SearchResultsPageViewMode,
        status: String,
    ): String {
        // For example, status "success" with MAP and a SavedListingEvent gives
        // "success:srp_map:card:thumbnail_heart_click".
        val base = "$status:${viewMode.logString}"
        return when (event) {
            is SearchAnalyticsEvent.SavedSearchEvent,
            is SearchAnalyticsEvent.SavedSearchLoadStartedEvent,
            -> "$base:search_save"
            is SearchAnalyticsEvent.SavedListingEvent -> "$base:card:thumbnail_heart_click"
            else -> base
        }
    }

    /**
     * Produces the status segment that buildSaveLogString can take as its status argument.
     */
    fun saveResultLogString(isSaved: Boolean): String = when (isSaved) {
        true -> "success"
        false -> "failure"
    }

    fun SearchManagerState.toStateLabel(): String? {
        // Loading or idle states give null, so callers can skip logging a label until a search has
        // finished.
        return when (this) {
            is SearchManagerState.Failure -> "failure"
            is SearchManagerState.Success -> "searchResult"
            else -> null
        }
    }

    fun SearchManagerState.toResultCount(): String? {
        return when (this) {
            is SearchManagerState.Failure -> "0"
            is SearchManagerState.Success -> latest.total.toString()
            else -> null
        }
    }

    fun sortOptionLogString(filters: SearchFilters, sortOptions: SearchInputSortOptions): String? {
        // Each supported mode reads its own sort option, and a missing option gives an empty key
        // rather than null. Any other mode returns null.
        return when (filters.searchPropertyStatusMode) {
            SearchPropertyStatus.FOR_SALE -> sortOptions.buySortOption?.key.orEmpty()
            SearchPropertyStatus.FOR_RENT -> sortOptions.rentSortOption?.key.orEmpty()
            SearchPropertyStatus.SOLD -> sortOptions.justSoldSortOption?.key.orEmpty()
            else -> null
        }
    }

    fun SearchFilters.filtersModified(): Boolean? {
        // True when any filter group that applies to the current mode differs from its default.
        // Sold mode ignores the buy-and-rent group, and unsupported modes return null.
        return when (searchPropertyStatusMode) {
            SearchPropertyStatus.FOR_SALE ->
                !buyFilters.isDefault() ||
                    !commonFilters.isDefault() ||
                    !buyAndRentFilters.isDefault()
            SearchPropertyStatus.FOR_RENT ->
                !rentFilters.isDefaultFilters() ||
                    !commonFilters.isDefault() ||
                    !buyAndRentFilters.isDefault()
            SearchPropertyStatus.SOLD ->
                !buyAndJustSoldFilters.isDefault() ||
                    !commonFilters.isDefault()
            else -> null
        }
    }

    fun toViewType(viewType: SearchResultsPageViewMode): ViewType {
        // Only MAP and LIST are mapped, so this never returns ViewType.FILTERS.
        return when (viewType) {
            SearchResultsPageViewMode.MAP -> ViewType.MAP
            SearchResultsPageViewMode.LIST -> ViewType.LIST
        }
    }
}
