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
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import java.util.UUID

class SRPObservabilityMapper(
    private val searchAnalyticsGlobalRepository: SearchAnalyticsGlobalRepository,
    private val experimentationManager: ExperimentationManager
) {
    // Remote config value and A/B test list, non-empty parts joined by commas
    private val abTestIds: String by lazy {
        // Being lazy, the string is built on first read and then kept for this mapper's lifetime,
        // so later changes to remote config or the A/B test list are not picked up.
        buildAbTestIds()
    }

    /**
     * A missing remote config value becomes "" and is filtered out, as is an empty test list. For
     * example, "rc" and "" give "rc", and two empties give "".
     */
    private fun buildAbTestIds(): String {
        return listOf(
            LegacyAnalytics.get().globals[Action.Globals.REMOTE_CONFIG]?.toString() ?: "",
            experimentationManager.getAbTestList()
        ).filter { it.isNotEmpty() }.joinToString(",")
    }

    fun getSrpScreenProperties(): Map<String, Any?> {
        val viewMode = getViewMode(searchAnalyticsGlobalRepository)
        // Both A/B keys carry the same cached string.
        val props = mapOf(
            "screen" to SRPObservabilityUtils.getSrpViewType(viewMode.viewMode).screen,
            "abTestId" to getAbTestIds(),
            "abTestIdList" to getAbTestIds()
        )

        return props
    }

    /**
     * A fresh random UUID is generated on every call, so this searchId is not the SEARCH_ID global
     * and differs between ad events of the same search.
     */
    fun getAdEventProperties(adEventParams: AdEventParams): Map<String, Any?> {
        // Missing ad unit, placement or status mode is sent as "" rather than omitted.
        return mapOf(
            "searchId" to UUID.randomUUID().toString(),
            "adUnitId" to (adEventParams.adUnitId ?: ""),
            "adListingMode" to (getSearchInputState(
                searchAnalyticsGlobalRepository
            ).input.filters.searchPropertyStatusMode?.lower ?: ""),
            "adPlacement" to (adEventParams.adPlacement ?: ""),
        )
    }

    fun getPromotionsTagsImpressionProperties(event: SearchAnalyticsEvent.BuilderPromotionsTagsImpressionEvent): Map<String, Any?> {
        // A missing property or id gives "", while a null listingIndex stays in the map as null.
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

    fun getErrorProperties(reason: ErrorType?, errorDescription: String?): Map<String, Any?> {
        val errorProperties = mapOf(
            "reason" to reason?.logString,
            "errorDescription" to errorDescription
        )

        return errorProperties.removeNullValues()
    }

    fun getSaveActionProperties(event: SearchAnalyticsEvent): Map<String, Any?> {
        val viewMode = getViewMode(searchAnalyticsGlobalRepository)
        val searchInput = getSearchInputState(searchAnalyticsGlobalRepository)
        val searchType = getSearchTypeState(searchAnalyticsGlobalRepository)

        val srpViewType = SRPObservabilityUtils.getSrpViewType(viewMode = viewMode.viewMode)
        val linkName = SRPObservabilityUtils.getLinkName(
            searchInput.input.filters.searchPropertyStatusMode,
            srpViewType,
            event
        )
        val saveAction =
            SRPObservabilityUtils.getSaveAction(
                event = event,
                viewMode = viewMode.viewMode,
                searchType = searchType.searchType
            )

        return mapOf(
            "linkName" to linkName,
            "saveAction" to saveAction,
            "saveItem" to "search",
            "propertyStatus" to (searchInput.input.filters.searchPropertyStatusMode?.lower
                ?: ""),
        )
    }


    fun getListingCardClickProperties(
        searchProperty: SearchProperty?,
        listingIndex: Int,
        event: SearchAnalyticsEvent
    ): Map<String, Any?> {
        val viewMode = getViewMode(searchAnalyticsGlobalRepository).viewMode
        // Only ListingCardClickEvent carries this flag, so for any other event it is null.
        val isExpandedSearch =
            (event as? SearchAnalyticsEvent.ListingCardClickEvent)?.listingParams?.isExpandedSearch

        val props: Map<String, Any?> = mapOf(
            "linkName" to SRPObservabilityUtils.getLinkName(
                searchProperty?.propertyStatus,
                SRPObservabilityUtils.getSrpViewType(viewMode),
                event
            ),
            "listingId" to (searchProperty?.listingId ?: ""),
            "propertyId" to (searchProperty?.propertyId
                ?: ""),
            "propertyStatus" to (searchProperty?.propertyStatus?.lower
                ?: ""),
            "srpViewType" to SRPObservabilityUtils.getSrpViewType(
                viewMode
            ).viewType,
            "promotedAssetId" to searchProperty?.searchPromotionAssetIds?.firstOrNull(),
            "searchRank" to listingIndex,
            "expandedSearchResults" to isExpandedSearch,
        ).removeNullValues()

        // Kotlin's map plus lets the right-hand map win on a shared key. The current key sets do
        // not overlap, so both sets arrive intact.
        return props + getSearchResultsProperties()
    }

    fun getMapPinRenderedProperties(event: SearchAnalyticsEvent.MapPinRenderedEvent): Map<String, Any?> {
        val searchInput = getSearchInputState(searchAnalyticsGlobalRepository)
        // With no status mode selected, pin renders are reported as for sale.
        val status = searchInput.input.filters.searchPropertyStatusMode?.lower
            ?: SearchPropertyStatus.FOR_SALE.lower

        return mapOf(
            "mapZoomLevel" to event.zoomLevel,
            "causedBy" to event.causedBy.stringValue,
            "renderListingMode" to status,
            "renderCount" to event.renderCount,
            "fullyRender" to event.isFullyRendered
        )
    }

    fun getSearchStateProperties(): Map<String, Any?> {
        val searchInput = getSearchInputState(searchAnalyticsGlobalRepository)
        val locationInput: SearchLocationInput = searchInput.input.location
        val viewMode = getViewMode(searchAnalyticsGlobalRepository).viewMode
        val searchType =
            searchAnalyticsGlobalRepository.getGlobal(SearchAnalyticsGlobalType.SEARCH_TYPE) as? SearchAnalyticsGlobal.SearchTypeState
        val searchId =
            searchAnalyticsGlobalRepository.getGlobal(SearchAnalyticsGlobalType.SEARCH_ID) as? SearchAnalyticsGlobal.SearchIdState
        val pageType: String? = viewMode.value
        // For example, search type "buy" and view value "list" give "buy:list". A missing search
        // type gives ":list", and a null view value is interpolated as the text "null".
        val pageName: String =
            "${searchType?.searchType ?: ""}:${viewMode.value}"
        val searchFilters = searchInput.input.filters
        val sortOptions = searchInput.input.sortOptions
        val searchCategory =
            searchAnalyticsGlobalRepository.getGlobal(SearchAnalyticsGlobalType.SEARCH_CATEGORY) as? SearchAnalyticsGlobal.SearchCategoryState
        val searchManagerState =
            getSearchManagerState(searchAnalyticsGlobalRepository)
        val managerState = searchManagerState.searchManagerState
        val successManagerState = managerState as? SearchManagerState.Success
        // The total is read only when the manager is in Success, and is null in any other state.
        val numAdviserResults: Int? = successManagerState?.latest?.searchResult?.total

        val props = mapOf(
            "searchState" to locationInput.locationInfo.searchState,
            "searchCityState" to SRPObservabilityUtils.getSearchCityState(
                locationInput.locationInfo
            ),
            "city" to
                    locationInput.locationInfo.city,
            "sortResults" to SRPObservabilityUtils.getSortResults(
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

    fun getSearchResultsProperties(): Map<String, Any?> {
        val searchManagerState =
            getSearchManagerState(searchAnalyticsGlobalRepository)
        val searchInputState = getSearchInputState(searchAnalyticsGlobalRepository)
        val locationInput: SearchLocationInput = searchInputState.input.location
        val searchState: SearchManagerState = searchManagerState.searchManagerState
        val searchFilters = searchInputState.input.filters

        // These keys are combined with the search state keys below, and the state keys win on any
        // clash.
        val props: Map<String, Any?> = mapOf(
            "searchResultState" to SRPObservabilityUtils.getSearchResultState(
                searchState
            ),
            "locationMode" to SRPObservabilityUtils.getLocationMode(
                locationInput.searchMode
            ),
            "hasFilters" to SRPObservabilityUtils.hasFilters(
                filters = searchFilters
            ),
            "areaType" to locationInput.areaType.value,
            "locationTitle" to locationInput.locationTitle,
            "mapLayers" to null,
            "searchResults" to SRPObservabilityUtils.getSearchResults(
                searchState
            ),
            "zip" to (locationInput.locationInfo.zip ?: ""),
            "searchCounty" to (locationInput.locationInfo.county ?: ""),
            "searchMinPrice" to
                    searchFilters.commonFilters?.priceMin,
            "searchMaxPrice" to
                    searchFilters.commonFilters?.priceMax,
            "isCommute" to (searchFilters.commonFilters?.commuteSearchData != null)
        ).removeNullValues()

        return props + getSearchStateProperties()
    }

    fun getSearchBoundaryProperties(event: SearchAnalyticsEvent.SearchBoundaryEvent): Map<String, Any?> {
        // An event without a boundary name is reported as INVALID.
        val searchBoundaryEventName: String? =
            event.searchBoundaryEventName?.eventString ?: BoundaryEventStatus.INVALID.eventString

        return mapOf(
            "searchBoundaryEventName" to searchBoundaryEventName
        )
    }

    fun getNonNullViewProperties(
        propertyId: String?,
        viewMode: SearchResultsPageViewMode
    ): Map<String, String> {
        // A null propertyId drops that entry, and the remaining values are converted with
        // toString. For example, a null id and view type "list" give only srpViewType to "list".
        return mapOf(
            "srpViewType" to SRPObservabilityUtils.getSrpViewType(
                viewMode
            ).viewType,
            "propertyId" to propertyId
        ).filterValues { it != null }.mapValues { it.value.toString() }
    }

    fun getSavedSearchProperties(event: SearchAnalyticsEvent.SavedSearchEvent): Map<String, Any?> {
        val props = mapOf(
            "savedSearchResult" to SRPObservabilityUtils.getSavedResult(
                isSuccess = event.isSaveSuccess
            ),
            "saveSearchErrorCode" to (event.errorCode
                ?: ""),
            "saveSearchErrorDescription" to (event.errorDescription
                ?: ""),
            "saveSearchErrorMessage" to (event.errorMessage
                ?: "")
        )
        // The result-specific keys sit on the right, so they would override save-action keys of
        // the same name.
        return getSaveActionProperties(event) + props
    }

    fun getSavedListingProperties(event: SearchAnalyticsEvent.SavedListingEvent): Map<String, Any?> {
        val viewMode = getViewMode(searchAnalyticsGlobalRepository).viewMode
        val searchType = getSearchTypeState(searchAnalyticsGlobalRepository)
        // The event is passed positionally as the first argument, with the view mode and search
        // type named.
        val saveAction =
            SRPObservabilityUtils.getSaveAction(
                event,
                viewMode = viewMode,
                searchType = searchType.searchType
            )
        return mapOf(
            "saveAction" to saveAction,
            "saveItem" to "listing",
            "savedListingResult" to SRPObservabilityUtils.getSavedResult(
                isSuccess = event.isSaveSuccess
            )
        )
    }


    /**
     * Returns the same string cached on first use.
     */
    fun getAbTestIds(): String {
        return abTestIds
    }
}
