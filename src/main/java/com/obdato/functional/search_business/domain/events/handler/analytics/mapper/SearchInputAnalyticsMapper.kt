/*
 * Fills an AnalyticEventBuilder with link names, dynamic elements and extras for search-results
 * analytics events, reading the current search context from SearchAnalyticsGlobalRepository
 * instead of taking it from the caller. Each public apply method changes the builder it is given
 * and returns it, so callers can chain them. Many methods hard-cast the SEARCH_INPUT or VIEW_MODE
 * globals, so those must be stored before such methods run, or the cast throws.
 * applyExpandedListing ends by calling applySearchResultsParams, which ends by calling
 * applySearchDetails, so one call fills all three groups of fields.
 */
package com.obdato.functional.search_business.domain.events.handler.analytics.mapper

import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.extensions.toAnalyticsValue
import com.belvelix.realtor_core.models.moveanalytictracking.ClickPosition
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.network.tracking.enums.CurrentView
import com.obdato.functional.search_business.data.repository.SearchAnalyticsGlobalRepository
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.AiSearchAutoCompleteEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.AiSearchBoxClickEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.AiSearchBoxDismissEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.AiSearchClearFiltersEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.AppliedFilterChipDismissEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.SavedListingEvent
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent.SavedSearchEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal.SearchInputState
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal.SearchMapLayersState
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal.ViewMode
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType.SEARCH_INPUT
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType.SEARCH_TYPE
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobalType.VIEW_MODE
import com.obdato.functional.search_business.domain.extension.getSearchInputState
import com.obdato.functional.search_business.domain.extension.getSearchManagerState
import com.obdato.functional.search_business.domain.extension.getViewMode
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchQuickFilters
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.analytics.ListingEventParams
import com.obdato.functional.search_business.domain.usecase.GetSearchFilterFormatterUseCase
import com.obdato.functional.search_business.utils.SRPObservabilityUtils
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import javax.inject.Inject

/**
 * Holds no state of its own besides the injected repository and formatter, so every value written
 * reflects whatever the repository holds at the moment of the call.
 */
class SearchInputAnalyticsMapper @Inject constructor(
    private val searchAnalyticsGlobalRepository: SearchAnalyticsGlobalRepository,
    private val searchFilterFormatterUseCase: GetSearchFilterFormatterUseCase
) {

    /**
     * Returns "city,stateCode" only when both parts are non-null and non-empty; for example, city
     * "Springfield" and state "IL" give "Springfield,IL". If either part is missing the result is
     * null, and applySearchDetails then writes an empty string.
     */
    private fun getSearchCityState(searchInput: SearchInput): String? {
        return if (
            searchInput.location.locationInfo.city
                .isNullOrEmpty()
                .not() &&
            searchInput.location.locationInfo.stateCode
                .isNullOrEmpty()
                .not()
        )
            "${searchInput.location.locationInfo.city},${searchInput.location.locationInfo.stateCode}" else null
    }

    /**
     * Uses the raw filter status rather than the mapped label from getCurrentStatusLabel, so for
     * SOLD the key and the SRP_PROPERTY_STATUS extra can differ.
     */
    private fun buildStatusViewKey(
        propertyStatus: SearchPropertyStatus?,
        viewMode: SearchResultsPageViewMode
    ): String {
        // A null status gives an empty prefix, so the key then begins with a bare colon followed
        // by the view mode's logString.
        val status = propertyStatus?.lower ?: ""
        val view = viewMode.logString
        return "$status:$view"
    }

    /**
     * Any status other than FOR_SALE, including null, SOLD and FOR_RENT, selects the rental
     * product. The trailing comma is part of the returned value.
     */
    private fun getPromotionProduct(propertyStatus: SearchPropertyStatus?): String {
        val product = if (propertyStatus == SearchPropertyStatus.FOR_SALE) {
            "promoted_listing"
        } else {
            "promoted_listing_rental_pl"
        }

        return "promotionProduct:$product,"
    }

    private fun getPromotedListingTag(
        propertyStatus: SearchPropertyStatus?,
        searchProperty: SearchProperty?,
        listingIndex: Int
    ): String {
        val product = if (propertyStatus == SearchPropertyStatus.FOR_SALE) {
            "promoted_listing"
        } else {
            "promoted_listing_rental_pl"
        }

        // String templates render a null property or listing id as the text null. The tile number
        // is the index exactly as passed, with no offset added.
        return "promotionProduct:$product," +
                "populatedPromotedListingID:${searchProperty?.listingId}," +
                "populatedPromotedTile:${listingIndex}"
    }

    /**
     * cardIndex only affects LIST links and isMapPin only affects MAP links. Every status other
     * than FOR_SALE, including SOLD, gets the for_rent prefix.
     */
    private fun getPromotedCardLinkName(
        propertyStatus: SearchPropertyStatus?,
        viewMode: SearchResultsPageViewMode,
        cardIndex: Int,
        isMapPin: Boolean
    ): String {
        // The when has no else branch, so adding a value to SearchResultsPageViewMode needs a new
        // branch here before the code compiles.
        return when(viewMode) {
            // For example, FOR_SALE with cardIndex 3 gives "for_sale:srp_list:promoted_listing_3".
            SearchResultsPageViewMode.LIST -> if (propertyStatus == SearchPropertyStatus.FOR_SALE) {
                "for_sale:srp_list:promoted_listing_$cardIndex"
            } else {
                "for_rent:srp_list:promoted_listing_$cardIndex"
            }
            SearchResultsPageViewMode.MAP -> {
                val linkTemplate = if (propertyStatus == SearchPropertyStatus.FOR_SALE) {
                    "for_sale:srp_map:%s:view_property_for_sale"
                } else {
                    "for_rent:srp_map:%s:view_property_for_rent"
                }

                val linkType = if (isMapPin) "map_pin" else "map_card"

                // For example, FOR_RENT with isMapPin true gives
                // "for_rent:srp_map:map_pin:view_property_for_rent".
                linkTemplate.format(linkType)
            }
        }
    }

    /**
     * Compares the listing's own status with its status line's analytics value. When they match,
     * it returns one value. When they differ, it returns both joined by a colon, so "a" and "b"
     * give "a:b". A missing property gives ":b".
     */
    private fun getPropertyStatusLabel(eventParams: ListingEventParams): String {
        return if (
            eventParams.searchProperty?.propertyStatus?.lower ==
            eventParams.statusLine.toAnalyticsValue()
        ) {
            eventParams.searchProperty!!.propertyStatus!!.lower
        } else {
            (eventParams.searchProperty?.propertyStatus?.lower ?: "") +
                ":${eventParams.statusLine.toAnalyticsValue()}"
        }
    }

    /**
     * Starts from "<current status label>:<view mode logString>". A SavedListingEvent then appends
     * ":" plus ClickPosition.CARD's string form and ":thumbnail_heart_click", a SavedSearchEvent
     * appends ":search_save", and any other event appends nothing.
     */
    private fun getSaveActionValue(event: SearchAnalyticsEvent): String {
        // Hard cast: throws if VIEW_MODE has not been stored or holds another type.
        val viewModeState = searchAnalyticsGlobalRepository.getGlobal(VIEW_MODE) as ViewMode
        var saveActionValue: String =
            "${getCurrentStatusLabel()}:${viewModeState.viewMode.logString}"

        saveActionValue += when(event) {
            is SavedListingEvent -> ":${ClickPosition.CARD}" +
                ":thumbnail_heart_click"
            is SavedSearchEvent -> ":search_save"
            else -> ""
        }

        return saveActionValue
    }

    private fun getSearchInput(): SearchInput {
        // Hard cast: throws if SEARCH_INPUT is absent or of another type. Every method that goes
        // through here or getCurrentStatusLabel relies on this global.
        val searchInputState = searchAnalyticsGlobalRepository
            .getGlobal(SearchAnalyticsGlobalType.SEARCH_INPUT) as SearchAnalyticsGlobal.SearchInputState
        return searchInputState.input
    }

    private fun getSearchResult(): SearchResult {
        // Safe casts here mean that an absent global, or any manager state other than Success,
        // yields an empty result with total 0 instead of throwing.
        val stateGlobal = searchAnalyticsGlobalRepository
            .getGlobal(
                SearchAnalyticsGlobalType.SEARCH_MANAGER_STATE
            ) as? SearchAnalyticsGlobal.SearchManagerState

        val currentState = stateGlobal?.searchManagerState

        return (currentState as? SearchManagerState.Success)?.latest
            ?: SearchResult(emptyList(), 0, 0, null)
    }

    /**
     * Picks the sort option that matches the active status mode. Other modes, or an unset option,
     * give null, which applySearchDetails writes as an empty string.
     */
    private fun getSortOrder(searchInput: SearchInput): String? =
        when (searchInput.filters.searchPropertyStatusMode) {
            SearchPropertyStatus.FOR_SALE ->
                searchInput.sortOptions.buySortOption?.key
            SearchPropertyStatus.SOLD ->
                searchInput.sortOptions.justSoldSortOption?.key
            SearchPropertyStatus.FOR_RENT ->
                searchInput.sortOptions.rentSortOption?.key
            else -> null
        }

    /**
     * Maps the filter status to the label used as the prefix of many link names. SOLD reports
     * JUST_TAKEN_OFF_MARKET, OFF_MARKET reports NOT_FOR_SALE, and both FOR_RENT and
     * APPLICATION_CLOSED report FOR_RENT. Every other value, including null, falls back to
     * FOR_SALE. It re-reads SEARCH_INPUT on each call.
     */
    private fun getCurrentStatusLabel(): String {
        val searchInput = getSearchInput()
        return when (searchInput.filters.searchPropertyStatusMode) {
            SearchPropertyStatus.SOLD -> SearchPropertyStatus.JUST_TAKEN_OFF_MARKET.lower
            SearchPropertyStatus.FOR_RENT -> SearchPropertyStatus.FOR_RENT.lower
            SearchPropertyStatus.OFF_MARKET -> SearchPropertyStatus.NOT_FOR_SALE.lower
            SearchPropertyStatus.APPLICATION_CLOSED -> SearchPropertyStatus.FOR_RENT.lower
            else -> SearchPropertyStatus.FOR_SALE.lower
        }
    }

    private fun getSrpViewType(viewMode: SearchResultsPageViewMode): String {
        return SRPObservabilityUtils.toViewType(viewMode).listingLogString
    }

    fun applySuggestedFilterBar(
        builder: AnalyticEventBuilder,
        filterType: String,
        isSelected: Boolean
    ): AnalyticEventBuilder {
        // For example, filterType "price" with isSelected false gives
        // "suggested_filter_bar:price:show_listings:unselected".
        val selectionState = if (isSelected) "selected" else "unselected"
        builder.setLinkName("suggested_filter_bar:$filterType:show_listings:$selectionState")
        return builder
    }

    fun applyFiltersPresent(
        builder: AnalyticEventBuilder,
        filtersPresent: List<String>
    ): AnalyticEventBuilder {
        // An empty list gives "suggested_filter_bar:" with nothing after the colon.
        val filtersString = filtersPresent.joinToString(",")
        val dynamicModules = "suggested_filter_bar:$filtersString"
        builder.setDynamicModules(dynamicModules)
        // The same modules string is also written into dynamic elements, behind a
        // "dynamicModules:" prefix.
        builder.setDynamicElements("dynamicModules:$dynamicModules")
        return builder
    }

    fun applyListingCardLink(
        builder: AnalyticEventBuilder,
        listingIndex: Int
    ): AnalyticEventBuilder {
        val searchInputState =
            searchAnalyticsGlobalRepository
                .getGlobal(
                    SearchAnalyticsGlobalType.SEARCH_INPUT
                ) as SearchInputState

        val statusMode = searchInputState.input.filters.searchPropertyStatusMode

        // Always builds a list-mode, non-pin link, so the map settings of the current view are not
        // consulted; listingIndex goes into the name unchanged.
        val linkName = getPromotedCardLinkName(
            propertyStatus = statusMode,
            viewMode = SearchResultsPageViewMode.LIST,
            cardIndex = listingIndex,
            isMapPin = false
        )

        builder.setLinkName(linkName)

        return  builder
    }

    fun applyListingElements(
        builder: AnalyticEventBuilder,
        eventParams: ListingEventParams
    ): AnalyticEventBuilder {
        val searchInputState =
            searchAnalyticsGlobalRepository
                .getGlobal(
                    SearchAnalyticsGlobalType.SEARCH_INPUT
                ) as SearchInputState

        val statusMode = searchInputState.input.filters.searchPropertyStatusMode

        val dynamicElements = getPromotedListingTag(
            propertyStatus = statusMode,
            searchProperty = eventParams.searchProperty,
            listingIndex = eventParams.listingIndex
        )
        builder.setDynamicElements(dynamicElements)
        // End-of-list and list view are set unconditionally, whatever view is actually on screen.
        builder.setEndOfListReached(false)
        builder.setCurrentView(CurrentView.LISTVIEW)
        // Only the first promotion asset id is reported, and null is passed when the list is
        // missing or empty.
        builder.setAssetId(
            eventParams.searchProperty?.searchPromotionAssetIds?.firstOrNull()
        )

        return builder
    }

    fun applyPromotionElements(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        val searchInputState =
            searchAnalyticsGlobalRepository
                .getGlobal(
                    SearchAnalyticsGlobalType.SEARCH_INPUT
                ) as SearchInputState

        val searchInput = searchInputState.input
        val statusMode = searchInput.filters.searchPropertyStatusMode
        // Uses a fixed card index of 0, so the link always ends in promoted_listing_0.
        val listLinkName = getPromotedCardLinkName(
            propertyStatus = statusMode,
            viewMode = SearchResultsPageViewMode.LIST,
            cardIndex = 0,
            isMapPin = false
        )
        builder
            .setDynamicElements(
                getPromotionProduct(statusMode)
            )
        builder.setLinkName(listLinkName)

        return builder
    }

    fun applyMapListingElements(
        builder: AnalyticEventBuilder,
        listingId: String?
    ): AnalyticEventBuilder {
        val searchInputState =
            searchAnalyticsGlobalRepository
                .getGlobal(
                    SearchAnalyticsGlobalType.SEARCH_INPUT
                ) as SearchInputState

        val statusMode = searchInputState.input.filters.searchPropertyStatusMode
        // Always reported as a map pin with index 0, whatever triggered the event.
        val mapLinkName = getPromotedCardLinkName(
            propertyStatus = statusMode,
            viewMode = SearchResultsPageViewMode.MAP,
            cardIndex = 0,
            isMapPin = true
        )
        builder.setListingId(listingId)
        builder
            .setDynamicElements(
                getPromotionProduct(statusMode)
            )
        builder.setLinkName(mapLinkName)

        return builder
    }

    fun applyQuickFilterLink(
        builder: AnalyticEventBuilder,
        quickFilterType: SearchQuickFilters
    ): AnalyticEventBuilder {
        val label = getCurrentStatusLabel()
        // quickFilterType is written in its string form; for example, a label "for_sale" gives
        // "for_sale:quickFilter:" followed by that value.
        val linkName = "$label:quickFilter:$quickFilterType"
        builder.setLinkName(linkName)
        return builder
    }

    fun applyResetFiltersLink(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        val statusLabel = getCurrentStatusLabel()
        builder.setLinkName("$statusLabel:resetFilters")
        // The same mapped label goes into both the link name and the SRP_PROPERTY_STATUS extra.
        builder.put(Action.Extras.SRP_PROPERTY_STATUS, statusLabel)
        return builder
    }

    fun applySavedListingEvent(
        event: SavedListingEvent,
        builder: AnalyticEventBuilder
    ): AnalyticEventBuilder {
        val searchInput = getSearchInput()
        val viewModeState = searchAnalyticsGlobalRepository.getGlobal(VIEW_MODE) as ViewMode

        val statusViewKey = buildStatusViewKey(
            searchInput.filters.searchPropertyStatusMode,
            viewModeState.viewMode
        )

        builder.setSearchZipCode(searchInput.location.locationInfo.zipCode)
        builder.setLinkName("$statusViewKey:card")

        // Missing listing or property ids are written as empty strings rather than left unset.
        builder.setListingId(event.property.listingId ?: "")
        builder.setSaveItem("listing")
        builder.setPropertyId(event.property.propertyId ?: "")
        builder.setAssetId(event.property.searchPromotionAssetIds?.firstOrNull())

        // searchRank is zero-based and is reported one-based, so 0 is sent as "1".
        // applyExpandedListing, by contrast, sends its index unchanged.
        builder.put(Action.Extras.SEARCH_RANK, (event.searchRank + 1).toString())
        builder.put(Action.Extras.SRP_VIEW_TYPE, getSrpViewType(viewModeState.viewMode))
        builder.put(Action.Extras.SRP_PROPERTY_STATUS, getCurrentStatusLabel())

        // getSaveActionValue reads SEARCH_INPUT and VIEW_MODE again, so both hard casts must
        // succeed here as well.
        builder.put(Action.Extras.SAVE_ACTION, getSaveActionValue(event = event))

        return builder
    }

    fun applySavedSearchEvent(
        builder: AnalyticEventBuilder,
        event: SavedSearchEvent
    ): AnalyticEventBuilder {
        val searchInput = getSearchInput()
        val viewModeState = searchAnalyticsGlobalRepository.getGlobal(VIEW_MODE) as ViewMode

        val statusViewKey = buildStatusViewKey(
            searchInput.filters.searchPropertyStatusMode,
            viewModeState.viewMode
        )

        // Append position based on view mode
        val appendPosition = when (viewModeState.viewMode) {
            // When statusViewKey is "x:y", list view gives "x:y:top" and map view gives
            // "x:y:bottom".
            SearchResultsPageViewMode.LIST -> ":top"
            SearchResultsPageViewMode.MAP -> ":bottom"
        }

        builder.setLinkName("$statusViewKey$appendPosition")
        // The count is the total of the latest successful result, or 0 when no Success state is
        // stored.
        builder.setResultCount(getSearchResult().total)
        builder.setSaveItem("search")

        builder.put(Action.Extras.SAVE_ACTION, getSaveActionValue(event = event))
        builder.put(Action.Extras.SRP_VIEW_TYPE, getSrpViewType(viewModeState.viewMode))
        builder.put(Action.Extras.SRP_PROPERTY_STATUS, getCurrentStatusLabel())

        return builder
    }

    fun applySearchResultsParams(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        val searchInputState =
            searchAnalyticsGlobalRepository
                .getGlobal(
                    SearchAnalyticsGlobalType.SEARCH_INPUT
                ) as SearchInputState
        // Map layers use a safe cast, so a missing global is reported as an empty string instead
        // of throwing.
        val mapLayersState =
            searchAnalyticsGlobalRepository
                .getGlobal(
                    SearchAnalyticsGlobalType.SEARCH_MAP_LAYERS
                ) as? SearchMapLayersState

        val mapLayers = mapLayersState?.mapLayers
        val searchInput = searchInputState.input
        builder.setResultCount(getSearchResult().total)
        builder.setSearchZipCode(searchInput.location.locationInfo.zipCode ?: "")
        builder.put(Action.Extras.MAP_LAYERS, mapLayers ?: "")
        builder.put(Action.Extras.SEARCH_COUNTY, searchInput.location.locationInfo.county ?: "")

        // Missing common filters or price bounds become empty strings.
        builder.put(Action.Extras.SEARCH_MIN_PRICE,
            searchInput.filters.commonFilters?.priceMin?.toString() ?: "")
        builder.put(Action.Extras.SEARCH_MAX_PRICE,
            searchInput.filters.commonFilters?.priceMax?.toString() ?: "")

        // The formatter runs twice and the same string is stored under both SEARCH_FILTERS and
        // SEARCH_FILTER_ONE.
        builder.put(
            Action.Extras.SEARCH_FILTERS,
            searchFilterFormatterUseCase.formatSearchFilter(searchInput)
        )

        builder.put(
            Action.Extras.SEARCH_FILTER_ONE,
            searchFilterFormatterUseCase.formatSearchFilter(searchInput)
        )

        // The initiator may be null when metadata or its category is missing, and it is passed
        // through as null.
        builder.put(
            Action.Extras.SEARCH_INITIATOR,
            searchInput.metadata?.searchCategory?.value
        )

        // Hands off to applySearchDetails, so callers of this method also receive the city, state,
        // sort and id fields.
        return applySearchDetails(builder)
    }

    fun applyViewResultsAction(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        // Any view mode other than MAP selects the list results action.
        val action = if (searchAnalyticsGlobalRepository.getViewMode().viewMode == SearchResultsPageViewMode.MAP
        ) {
            Action.VIEW_MAP_SRP_RESULTS
        } else {
            Action.VIEW_LIST_SRP_RESULTS
        }
        // Returns whatever setAction returns rather than the builder variable itself.
        return builder.setAction(action)
    }

    fun applySeeMoreLink(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        // The srp_list segment is fixed, so the link says list even if this is triggered from
        // another view.
        var linkName: String = getCurrentStatusLabel()
        linkName += ":srp_list:pagination:see_more_results"
        builder.setLinkName(linkName)
        return builder
    }

    fun applyAiSearchBoxClick(
        builder: AnalyticEventBuilder,
        event: AiSearchBoxClickEvent
    ): AnalyticEventBuilder {
        builder.setLinkName(event.linkName)
        return builder
    }

    fun applyAiSearchBoxDismiss(
        builder: AnalyticEventBuilder,
        event: AiSearchBoxDismissEvent
    ): AnalyticEventBuilder {
        builder.setLinkName(event.linkName)
        builder.setSearchUserEnteredText(event.searchUserEnteredText)
        builder.setOmittedTerms(event.omittedTerms)
        return builder
    }

    fun applyAiSearchAutoComplete(
        builder: AnalyticEventBuilder,
        event: AiSearchAutoCompleteEvent
    ): AnalyticEventBuilder {
        builder.setSearchBox(event.searchBox)
        builder.setSearchType(event.searchType)
        builder.setSearchCategory(event.searchCategory)
        builder.setSearchQuery(event.searchQuery)
        // The rank is sent exactly as the event holds it, converted to a string with no offset.
        builder.setSearchSuggestionRank(event.searchSuggestionRank.toString())
        builder.setSearchUserEnteredText(event.searchUserEnteredText)
        builder.setSearchFilterOne(event.searchFilterOne)
        builder.setOmittedTerms(event.omittedTerms)
        builder.setOpenTextKeywords(event.openTextKeywords)

        return builder
    }

    fun applyAiSearchClearFilters(
        builder: AnalyticEventBuilder,
        event: AiSearchClearFiltersEvent
    ): AnalyticEventBuilder {
        builder.setLinkName(event.linkName)
        // The same value is used as both the link name and the label.
        builder.setLabel(event.linkName)
        return builder
    }
    fun applyFilterChipDismiss(builder: AnalyticEventBuilder, event: AppliedFilterChipDismissEvent): AnalyticEventBuilder {
        // Reads the view mode through the repository extension rather than a hard cast of
        // VIEW_MODE, but getCurrentStatusLabel still needs SEARCH_INPUT.
        val viewMode = searchAnalyticsGlobalRepository.getViewMode()
        val statusLabel = getCurrentStatusLabel()
        
        // Build the link name based on the chip type and values using StringBuilder
        val linkNameBuilder = StringBuilder()
        // For example, chipType "beds" with no server key and filterValue "3" gives "beds:3";
        // adding server key "condo" gives "beds:condo:3".
        linkNameBuilder.append(event.chipType)
        
        event.propertyTypeServerKey?.let { 
            linkNameBuilder.append(":$it") 
        }
        
        event.filterValue?.let { 
            linkNameBuilder.append(":$it") 
        }
        
        val chipValue = linkNameBuilder.toString()
        
        // Final shape: "<status label>:<view logString>:<barType>:<chipValue>:unselected".
        builder.setLinkName("$statusLabel:${viewMode.viewMode.logString}:${event.barType}:$chipValue:unselected")

        builder.put(Action.Extras.SRP_PROPERTY_STATUS, statusLabel)
        
        return builder
    }

    fun applyMiniCardLink(
        builder: AnalyticEventBuilder,
        cardIndex: Int,
        eventParams: ListingEventParams
    ): AnalyticEventBuilder {
        // The for_sale prefix is fixed whatever the search status, while the status extra comes
        // from the listing itself through getPropertyStatusLabel.
        builder.setLinkName("for_sale:srp_map_minicard_listing_$cardIndex")
        builder.put(Action.Extras.SRP_PROPERTY_STATUS, getPropertyStatusLabel(eventParams))
        return builder
    }

    fun applyMiniCardEngage(
        builder: AnalyticEventBuilder,
    ): AnalyticEventBuilder {
        builder.setLinkName("for_sale:srp_map_minicard_engage")
        return builder
    }

    fun applyEndOfResults(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        val statusLabel = getCurrentStatusLabel()
        // Written as dynamic modules, not as a link name; list view and no call to action are
        // fixed in the string.
        val dynamicModules = "$statusLabel:srp_list:end_of_results:no_cta"
        builder.setDynamicModules(dynamicModules)
        return builder
    }

    fun applyFiltersButtonClick(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        val statusLabel = getCurrentStatusLabel()
        builder.setLinkName("$statusLabel:filtersButtonClick")
        builder.put(Action.Extras.SRP_PROPERTY_STATUS, statusLabel)
        return builder
    }

    /**
     * Returns the raw global without a cast, so it can be null or any subtype.
     */
    fun getSearchTypeState(): SearchAnalyticsGlobal? {
        return searchAnalyticsGlobalRepository.getGlobal(SEARCH_TYPE)
    }

    fun getViewModeState(): SearchAnalyticsGlobal? {
        return searchAnalyticsGlobalRepository.getGlobal(VIEW_MODE)
    }

    /**
     * Unlike most methods here, this one uses only safe casts and returns null without touching
     * the builder when the search input, view mode or status mode is missing, so callers must
     * handle null.
     */
    fun applyExpandedListing(
        eventParams: ListingEventParams,
        builder: AnalyticEventBuilder
    ): AnalyticEventBuilder? {
        val searchInput: SearchInput? = (
            searchAnalyticsGlobalRepository.getGlobal(
                SEARCH_INPUT
            ) as? SearchInputState
        )?.input

        val viewModeState = searchAnalyticsGlobalRepository.getGlobal(VIEW_MODE) as? ViewMode

        val statusMode = searchInput?.filters?.searchPropertyStatusMode
        val viewMode = viewModeState?.viewMode

        return if (searchInput == null || viewModeState == null || viewMode == null || statusMode == null) {
            null
        } else {
            // The null check above guarantees both arguments here are non-null.
            val statusViewKey = buildStatusViewKey(
                searchInput.filters.searchPropertyStatusMode,
                viewModeState.viewMode
            )

            val srpViewType = getSrpViewType(viewMode)

            builder.setLinkName("$statusViewKey:card")

            builder.setListingId(eventParams.searchProperty?.listingId ?: "")
            builder.setPropertyId(eventParams.searchProperty?.propertyId ?: "")

            builder.setPropertyCardBadges(eventParams.propertyBadges)

            builder.put(Action.Extras.SRP_VIEW_TYPE, srpViewType)
            builder.put(Action.Extras.SRP_PROPERTY_STATUS, getPropertyStatusLabel(eventParams))

            builder.setAssetId(eventParams.searchProperty?.searchPromotionAssetIds?.firstOrNull())

            // listingIndex is sent unchanged, while applySavedListingEvent adds one to its rank.
            builder.put(Action.Extras.SEARCH_RANK, eventParams.listingIndex.toString())
            builder.put(Action.Extras.EXPANDED_SEARCH_RESULTS, eventParams.isExpandedSearch.toString())

            // The result is the same builder, returned through applySearchResultsParams and then
            // applySearchDetails. That step hard-casts SEARCH_INPUT again, which the null check
            // has already shown holds a SearchInputState.
            applySearchResultsParams(builder)
        }
    }

    fun applySearchDetails(builder: AnalyticEventBuilder): AnalyticEventBuilder {
        val searchInputState = searchAnalyticsGlobalRepository.getSearchInputState()
        // The search type, id and category globals are all read with safe casts, so each missing
        // one is written as an empty string below instead of throwing.
        val viewModeState =
            searchAnalyticsGlobalRepository.getGlobal(
                SearchAnalyticsGlobalType.VIEW_MODE
            ) as? ViewMode
        val stateGlobal =
            searchAnalyticsGlobalRepository.getGlobal(
                SearchAnalyticsGlobalType.SEARCH_TYPE
            ) as? SearchAnalyticsGlobal.SearchTypeState

        val stateIdGlobal =
            searchAnalyticsGlobalRepository.getGlobal(
                SearchAnalyticsGlobalType.SEARCH_ID
            ) as? SearchAnalyticsGlobal.SearchIdState

        val stateCategoryGlobal =
            searchAnalyticsGlobalRepository.getGlobal(
                SearchAnalyticsGlobalType.SEARCH_CATEGORY
            ) as? SearchAnalyticsGlobal.SearchCategoryState

        val searchInput = searchInputState.input

        // Present only when the manager state is Success and the latest result has expanded
        // results; otherwise the extra is left out entirely rather than written empty.
        val expandedSearchResultSize = (
            searchAnalyticsGlobalRepository.getSearchManagerState().searchManagerState as? SearchManagerState.Success
        )?.latest
            ?.expandedResults
            ?.total

        expandedSearchResultSize?.let {
            builder.put(Action.Extras.NUM_EXPANDED_SEARCH_RESULTS, it.toString())
        }

        // Set search-related parameters
        builder.setSearchCity(searchInput.location.locationInfo.city ?: "")
        builder.setSearchState(searchInput.location.locationInfo.stateCode ?: "")
        // Uses the combined city and state value, which is empty unless both parts are present.
        builder.put(Action.Extras.SEARCH_CITY_STATE, getSearchCityState(searchInput) ?: "")
        builder.setSortOrder(getSortOrder(searchInput) ?: "")
        builder.setSearchCategory(stateCategoryGlobal?.category?.value ?: "")
        // The page type is the view mode's logString, and it is empty when VIEW_MODE is missing or
        // of another type.
        builder.setPageType(viewModeState?.viewMode?.logString ?: "")
        // The site section takes the stored search type string.
        builder.setSiteSection(stateGlobal?.searchType ?: "")
        builder.setSearchId(stateIdGlobal?.searchId ?: "")
        return builder
    }

    companion object
}
