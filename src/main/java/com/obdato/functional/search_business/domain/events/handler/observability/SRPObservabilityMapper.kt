/*
 * Builds the key-value property maps sent with search results page analytics events. It combines
 * the event's own fields with the shared search state kept in SearchAnalyticsGlobalRepository.
 * Every getter and method reads that state from the repository when it is called, so each map
 * reflects the state at that moment. Some maps build on others: listing card clicks append
 * searchResultsProperties, which in turn append searchStateProperties, and saved-search maps start
 * from the save action properties. Missing values either become empty strings or are left null and
 * passed through removeNullValues, depending on the map.
 */
package com.obdato.functional.search_business.domain.events.handler.observability

import com.belvelix.legacyAnalytics.LegacyAnalytics
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType
import com.obdato.functional.search_business.domain.extension.getSearchInputState
import com.obdato.functional.search_business.domain.extension.getSearchManagerState
import com.obdato.functional.search_business.domain.extension.getSearchTypeState
import com.obdato.functional.search_business.domain.extension.getViewMode
import com.obdato.functional.search_business.domain.extension.removeNullValues
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.analytics.AdEventParams
import com.obdato.functional.search_business.domain.model.analytics.BoundaryEventStatus
import com.obdato.functional.search_business.utils.ErrorType
import com.obdato.functional.search_business.utils.SRPObservabilityUtils
import com.obdato.functional.search_business.utils.SRPObservabilityUtils.cityStateLabel
import com.obdato.functional.search_business.utils.SRPObservabilityUtils.filtersModified
import com.obdato.functional.search_business.utils.SRPObservabilityUtils.toLogString
import com.obdato.functional.search_business.utils.SRPObservabilityUtils.toResultCount
import com.obdato.functional.search_business.utils.SRPObservabilityUtils.toStateLabel
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import java.util.UUID
import javax.inject.Inject

/**
 * Keeps no state of its own beyond the two injected dependencies; all search context comes from
 * the repository and all A/B data from LegacyAnalytics globals and the experimentation manager.
 */
class SRPObservabilityMapper @Inject constructor(
    private val searchAnalyticsGlobalRepository: SearchAnalyticsGlobalRepository,
    private val experimentationManager: ExperimentationManager
) {
    // Remote config value and A/B test list, non-empty parts joined by commas
    private val currentAbTestIds: String
        // Built on every read, so later changes to remote config or the A/B test list are picked
        // up.
        get() = buildAbTestIds()

    /**
     * An absent remote config global becomes "" and is filtered out, so "rc1" with a list "t1,t2"
     * gives "rc1,t1,t2". A missing config gives just "t1,t2", and both empty give "".
     */
    private fun buildAbTestIds(): String {
        return listOf(
            LegacyAnalytics.get().globals[Action.Globals.REMOTE_CONFIG]?.toString() ?: "",
            experimentationManager.getAbTestList()
        ).filter { it.isNotEmpty() }.joinToString(",")
    }

    /**
     * The screen label is the screenLogString of the view type mapped from the repository's
     * current view mode; getAbTestIds is called twice, and each call rebuilds the string.
     */
    val srpScreenProperties: Map<String, Any?> get() {
        val viewMode = searchAnalyticsGlobalRepository.getViewMode()
        // Both A/B keys carry the same string.
        val props = mapOf(
            "screen" to SRPObservabilityUtils.toViewType(viewMode.viewMode).screenLogString,
            "abTestId" to getAbTestIds(),
            "abTestIdList" to getAbTestIds()
        )

        return props
    }

    /**
     * A fresh random UUID is generated on each call, so this searchId is not the SEARCH_ID global
     * and differs between two ad events; a null ad unit, placement or status mode is sent as "".
     */
    fun getAdEventProperties(adEventParams: AdEventParams): Map<String, Any?> {
        return mapOf(
            "searchId" to UUID.randomUUID().toString(),
            "adUnitId" to (adEventParams.adUnitId ?: ""),
            "adListingMode" to (searchAnalyticsGlobalRepository.getSearchInputState().input.filters.searchPropertyStatusMode?.lower ?: ""),
            "adPlacement" to (adEventParams.adPlacement ?: ""),
        )
    }

    fun getPromotionsTagsImpressionProperties(event: SearchAnalyticsEvent.BuilderPromotionsTagsImpressionEvent): Map<String, Any?> {
        // Falls back to "" when the listing has no search property or no property id, while a null
        // listingIndex stays in the map as null because this map is not passed through
        // removeNullValues.
        val promotedAssetId: String? = event.listingParams.searchProperty?.propertyId ?: ""
        val listingIndex: Int? = event.listingParams.listingIndex

        return mapOf(
            "placement" to event.placement,
            "promotion" to event.promotion,
            "timestamp" to event.timestamp,
            "propertyId" to promotedAssetId,
            "listingIndex" to listingIndex
        )
    }

    /**
     * Either argument may be null; its entry is then built with a null value before
     * removeNullValues is applied.
     */
    fun getErrorProperties(reason: ErrorType?, errorDescription: String?): Map<String, Any?> {
        val errorProperties = mapOf(
            "reason" to reason?.logString,
            "errorDescription" to errorDescription
        )

        return errorProperties.removeNullValues()
    }

    /**
     * Reads view mode, search input and search type separately from the repository. The link name
     * is built from the filter's status mode, the view type and the event, and the save action
     * from the event, view mode and search type. saveItem is the fixed "search", unlike the
     * "listing" used for saved listings.
     */
    fun getSaveActionProperties(event: SearchAnalyticsEvent): Map<String, Any?> {
        val viewMode = searchAnalyticsGlobalRepository.getViewMode()
        val searchInput = searchAnalyticsGlobalRepository.getSearchInputState()
        val searchType = searchAnalyticsGlobalRepository.getSearchTypeState()

        val srpViewType = SRPObservabilityUtils.toViewType(viewMode.viewMode)
        val linkName = SRPObservabilityUtils.buildLocationLogString(
            searchInput.input.filters.searchPropertyStatusMode,
            srpViewType,
            event
        )
        val saveAction =
            SRPObservabilityUtils.buildSaveLogString(
                event = event,
                viewMode = viewMode.viewMode,
                status = searchType.searchType
            )

        return mapOf(
            "linkName" to linkName,
            "saveAction" to saveAction,
            "saveItem" to "search",
            "propertyStatus" to (searchInput.input.filters.searchPropertyStatusMode?.lower
                ?: ""),
        )
    }


    /**
     * Expanded-search information exists only on ListingCardClickEvent; for any other event
     * isExpandedSearch is null. The link name here uses the listing's own property status rather
     * than the filter's status mode, and promotedAssetId takes only the first promotion asset id.
     */
    fun getListingCardClickProperties(
        searchProperty: SearchProperty?,
        listingIndex: Int,
        event: SearchAnalyticsEvent
    ): Map<String, Any?> {
        val viewMode = searchAnalyticsGlobalRepository.getViewMode().viewMode
        val isExpandedSearch =
            (event as? SearchAnalyticsEvent.ListingCardClickEvent)?.listingParams?.isExpandedSearch

        val props: Map<String, Any?> = mapOf(
            "linkName" to SRPObservabilityUtils.buildLocationLogString(
                searchProperty?.propertyStatus,
                SRPObservabilityUtils.toViewType(viewMode),
                event
            ),
            "listingId" to (searchProperty?.listingId ?: ""),
            "propertyId" to (searchProperty?.propertyId
                ?: ""),
            "propertyStatus" to (searchProperty?.propertyStatus?.lower
                ?: ""),
            "srpViewType" to SRPObservabilityUtils.toViewType(
                viewMode
            ).listingLogString,
            "promotedAssetId" to searchProperty?.searchPromotionAssetIds?.firstOrNull(),
            "searchRank" to listingIndex,
            "expandedSearchResults" to isExpandedSearch,
        ).removeNullValues()

        // With Kotlin's map plus, right-hand entries win on a key clash; the key sets built here
        // and in searchResultsProperties don't overlap, so every entry survives.
        return props + searchResultsProperties
    }

    fun getMapPinRenderedProperties(event: SearchAnalyticsEvent.MapPinRenderedEvent): Map<String, Any?> {
        val searchInput = searchAnalyticsGlobalRepository.getSearchInputState()
        // Without a status mode in the filters, the render listing mode is reported as for-sale.
        val status = searchInput.input.filters.searchPropertyStatusMode?.lower
            ?: SearchPropertyStatus.FOR_SALE.lower

        return mapOf(
            "mapZoomLevel" to event.zoomLevel,
            "causedBy" to event.causedBy.metricString,
            "renderListingMode" to status,
            "renderCount" to event.renderCount,
            "fullyRender" to event.fullyRendered
        )
    }

    /**
     * Globals are fetched by type and then safe-cast, so a missing global or one of another type
     * gives null and that entry is left null.
     */
    val searchStateProperties: Map<String, Any?> get() {
        val searchInput = searchAnalyticsGlobalRepository.getSearchInputState()
        val locationInput: SearchLocationInput = searchInput.input.location
        val viewMode = searchAnalyticsGlobalRepository.getViewMode().viewMode
        val searchType =
            searchAnalyticsGlobalRepository.getGlobal(SearchAnalyticsGlobalType.SEARCH_TYPE) as? SearchAnalyticsGlobal.SearchTypeState
        val searchId =
            searchAnalyticsGlobalRepository.getGlobal(SearchAnalyticsGlobalType.SEARCH_ID) as? SearchAnalyticsGlobal.SearchIdState
        val pageType: String? = viewMode.logString
        // For example, search type "buy" and the list view give "buy:srp_list". A missing search
        // type gives ":srp_list".
        val pageName: String =
            "${searchType?.searchType ?: ""}:${viewMode.logString}"
        val searchFilters = searchInput.input.filters
        val sortOptions = searchInput.input.sortOptions
        val searchCategory =
            searchAnalyticsGlobalRepository.getGlobal(SearchAnalyticsGlobalType.SEARCH_CATEGORY) as? SearchAnalyticsGlobal.SearchCategoryState
        val searchManagerState =
            searchAnalyticsGlobalRepository.getSearchManagerState()
        val managerState = searchManagerState.searchManagerState
        val successManagerState = managerState as? SearchManagerState.Success
        // Present only when the manager state is Success and its latest result carries expanded
        // results; any loading, error or other state gives null.
        val numAdviserResults: Int? = successManagerState?.latest?.expandedResults?.total

        val props = mapOf(
            "searchState" to locationInput.locationInfo.stateCode,
            "searchCityState" to locationInput.locationInfo.cityStateLabel(),
            "city" to
                    locationInput.locationInfo.city,
            "sortResults" to SRPObservabilityUtils.sortOptionLogString(
                filters = searchFilters, sortOptions = sortOptions
            ),
            "searchCategory" to searchCategory?.category?.value,
            "searchId" to searchId?.searchId,
            "siteSection" to searchType?.searchType,
            "pageType" to pageType,
            "pageName" to pageName,
            "numExpandedSearchResults" to numAdviserResults
        )

        return props.removeNullValues()
    }

    /**
     * Built from the current manager state and search input, and then extended with
     * searchStateProperties, which reads the repository again.
     */
    val searchResultsProperties: Map<String, Any?> get() {
        val searchManagerState =
            searchAnalyticsGlobalRepository.getSearchManagerState()
        val searchInputState = searchAnalyticsGlobalRepository.getSearchInputState()
        val locationInput: SearchLocationInput = searchInputState.input.location
        val searchState: SearchManagerState = searchManagerState.searchManagerState
        val searchFilters = searchInputState.input.filters

        // zip and county default to "". The price bounds are null without common filters, and
        // isCommute is true only when commute search data is set.
        val props: Map<String, Any?> = mapOf(
            "searchResultState" to searchState.toStateLabel(),
            "locationMode" to locationInput.searchMode.toLogString(),
            "hasFilters" to searchFilters.filtersModified(),
            "areaType" to locationInput.areaType.logString,
            "locationTitle" to locationInput.locationTitle,
            "mapLayers" to null,
            "searchResults" to searchState.toResultCount(),
            "zip" to (locationInput.locationInfo.zipCode ?: ""),
            "searchCounty" to (locationInput.locationInfo.county ?: ""),
            "searchMinPrice" to
                    searchFilters.commonFilters?.priceMin,
            "searchMaxPrice" to
                    searchFilters.commonFilters?.priceMax,
            "isCommute" to (searchFilters.commonFilters?.commuteSearchData != null)
        ).removeNullValues()

        return props + searchStateProperties
    }

    /**
     * A missing event name is reported as the INVALID boundary status string, so the key is always
     * set.
     */
    fun getSearchBoundaryProperties(event: SearchAnalyticsEvent.SearchBoundaryEvent): Map<String, Any?> {
        val searchBoundaryEventName: String? =
            event.searchBoundaryEventName?.eventString ?: BoundaryEventStatus.INVALID.eventString

        return mapOf(
            "searchBoundaryEventName" to searchBoundaryEventName
        )
    }

    /**
     * Null values are dropped before toString, so the result holds only strings. For example, a
     * null propertyId gives a map with srpViewType alone.
     */
    fun getNonNullViewProperties(
        propertyId: String?,
        viewMode: SearchResultsPageViewMode
    ): Map<String, String> {
        return mapOf(
            "srpViewType" to SRPObservabilityUtils.toViewType(
                viewMode
            ).listingLogString,
            "propertyId" to propertyId
        ).filterValues { it != null }.mapValues { it.value.toString() }
    }

    /**
     * The error fields default to "", so they appear even after a successful save. The save action
     * keys come first, and these keys would override them on a clash.
     */
    fun getSavedSearchProperties(event: SearchAnalyticsEvent.SavedSearchEvent): Map<String, Any?> {
        val props = mapOf(
            "savedSearchResult" to SRPObservabilityUtils.saveResultLogString(
                isSaved = event.isSaveSuccess
            ),
            "saveSearchErrorCode" to (event.errorCode
                ?: ""),
            "saveSearchErrorDescription" to (event.errorDescription
                ?: ""),
            "saveSearchErrorMessage" to (event.errorMessage
                ?: "")
        )
        return getSaveActionProperties(event) + props
    }

    /**
     * Unlike getSavedSearchProperties, this map has no linkName or propertyStatus; it holds only
     * the save action, the fixed "listing" item and the result string.
     */
    fun getSavedListingProperties(event: SearchAnalyticsEvent.SavedListingEvent): Map<String, Any?> {
        val viewMode = searchAnalyticsGlobalRepository.getViewMode().viewMode
        val searchType = searchAnalyticsGlobalRepository.getSearchTypeState()
        val saveAction =
            SRPObservabilityUtils.buildSaveLogString(
                event,
                viewMode = viewMode,
                status = searchType.searchType
            )
        return mapOf(
            "saveAction" to saveAction,
            "saveItem" to "listing",
            "savedListingResult" to SRPObservabilityUtils.saveResultLogString(
                isSaved = event.isSaveSuccess
            )
        )
    }


    /**
     * Returns the string built afresh from the current remote config and A/B test list.
     */
    fun getAbTestIds(): String {
        return currentAbTestIds
    }
}
