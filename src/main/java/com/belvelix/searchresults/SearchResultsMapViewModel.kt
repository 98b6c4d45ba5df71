/*
 * Drives the search results map screen. It merges searchManager's shared search state and a
 * separate map-driven property search into one uiState. It also exposes mapOptionUiState for the
 * school layer and mapEvent for one-shot map actions. initialize() must run first: it starts the
 * collectors that turn search results, search input changes, saved and contacted listings, map
 * option changes and tooltips into uiState copies. Later calls such as panning, drawing or saving
 * read or rewrite searchManager's input. Panning also sets propertySearchInput, whose latest value
 * runs a property search that lands in propertySearchResultMapContainerState.
 */
package com.belvelix.searchresults

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLngBounds
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.functional.rdc_map.data.model.MapOptionType
import com.belvelix.functional.rdc_map.domain.manager.MapOptionsManager
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import com.belvelix.functional.rdc_map.presentation.ui.ILayerMap
import com.belvelix.functional.rdc_map.util.LatLongUtils
import com.belvelix.realtor.di.FOTCRegistrationGate
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.registration_gate.domain.usecase.GetRegistrationGateForSavedSearchUseCase
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.SettingsDataStoreInterface
import com.belvelix.realtor_core.extensions.launchInViewModelScope
import com.belvelix.realtor_core.javalib.model.domain.LatLong
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.SettingsDataStoreImpl
import com.belvelix.realtor_core.settings.UserStore
import com.belvelix.searchresults.domain.usecase.DismissSrpTooltipUseCase
import com.belvelix.searchresults.domain.usecase.EnqueueSrpTooltipsUseCase
import com.belvelix.searchresults.domain.usecase.ObserveSrpTooltipUseCase
import com.belvelix.searchresults.ui.model.MapMiniCardBottomSheetState
import com.belvelix.searchresults.ui.model.MapMiniCardType
import com.belvelix.searchresults.ui.model.MapOptionUiState
import com.belvelix.searchresults.ui.model.MapOptionsUiEvent
import com.belvelix.searchresults.ui.model.MapPinState
import com.belvelix.searchresults.ui.model.SearchMapEvents
import com.belvelix.searchresults.ui.model.SearchResultMapContainerState
import com.belvelix.searchresults.ui.model.SearchResultsMapUiEvent
import com.belvelix.searchresults.ui.model.SearchResultsMapUiState
import com.obdato.functional.property_business.contacted_properties.domain.usecase.GetContactedPropertiesUseCase
import com.obdato.functional.property_business.saved_listings.domain.usecase.GetSavedListingsUseCase
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.SearchManagerState
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.model.BoundaryType
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.MapOptionsSchoolSettings
import com.obdato.functional.search_business.domain.model.PropertySearchInput
import com.obdato.functional.search_business.domain.model.School
import com.obdato.functional.search_business.domain.model.SchoolDistrict
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.SearchTitleInfo
import com.obdato.functional.search_business.domain.model.analytics.BoundaryEventStatus
import com.obdato.functional.search_business.domain.model.analytics.PinRenderCauses
import com.obdato.functional.search_business.domain.model.saved_listing.SearchSnackbar
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.FilterSchoolsAndDistrictsUseCase
import com.obdato.functional.search_business.domain.usecase.GetSchoolUseCase
import com.obdato.functional.search_business.domain.usecase.GetSearchTitleFromMapBoundsUseCase
import com.obdato.functional.search_business.domain.usecase.NeighborhoodLocationSearchUseCase
import com.obdato.functional.search_business.domain.usecase.PerformPropertySearchUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SchoolDistrictUseCase
import com.obdato.functional.search_business.extensions.boundsToCoordinates
import com.obdato.functional.search_business.extensions.boundsToSearchCorners
import com.obdato.functional.search_business.extensions.coordinate
import com.obdato.functional.search_business.extensions.sortedByCoordinate
import com.obdato.functional.search_business.extensions.toCoordinate
import com.obdato.functional.search_business.domain.extension.withClientId
import com.obdato.functional.search_business.domain.extension.withLocation
import com.obdato.functional.search_business.domain.extension.withoutCommonFilters
import com.obdato.functional.search_business.utils.SaveSearchUtils
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Collectors started in initialize run on viewModelScope combined with the injected IO dispatcher.
 * Every uiState change goes through MutableStateFlow.update, which reruns its lambda when another
 * writer changes the value first, so an update lambda may run more than once.
 */
@Suppress("TooManyFunctions", "LongParameterList", "LargeClass")
@HiltViewModel
class SearchResultsMapViewModel @Inject constructor(
    private val searchManager: SearchManager,
    @IoDispatcher
    private val dispatcher: CoroutineDispatcher,
    private val getSavedListingsUseCase: GetSavedListingsUseCase,
    private val getContactedListingsUseCase: GetContactedPropertiesUseCase,
    private val performPropertySearchUseCase: PerformPropertySearchUseCase,
    private val getSchoolUseCase: GetSchoolUseCase,
    private val schoolDistrictUseCase: SchoolDistrictUseCase,
    private val getSearchTitleFromMapBoundsUseCase: GetSearchTitleFromMapBoundsUseCase,
    private val filterSchoolsAndDistrictsUseCase: FilterSchoolsAndDistrictsUseCase,
    private val searchAnalytics: SearchAnalytics,
    private val mapOptionsManager: MapOptionsManager,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val refreshSavedSearchesUseCase: RefreshSavedSearchesUseCase,
    private val neighborhoodLocationSearchUseCase: NeighborhoodLocationSearchUseCase,
    private val settings: ISettings,
    @ApplicationContext
    private val context: Context,
    @FOTCRegistrationGate
    private val getRegistrationGateForSavedSearchUseCase: GetRegistrationGateForSavedSearchUseCase,
    private val userStore: UserStore,
    private val settingsDataStore: SettingsDataStoreInterface,

    private val enqueueSrpTooltipsUseCase: EnqueueSrpTooltipsUseCase,
    private val observeSrpTooltipUseCase: ObserveSrpTooltipUseCase,
    private val dismissSrpTooltipUseCase: DismissSrpTooltipUseCase,
) : ViewModel() {

    // Guards the one-time start-up in initialize. compareAndSet lets only the first call launch
    // the collectors, so later calls add no duplicate subscriptions.
    private val isInitialized = AtomicBoolean(false)

    // Becomes true at the end of the first initialize or through setInitialSearch(true).
    // mapPinsRenderedAnalytics reads it to tag the next render as INITIAL_OR_TAB_CHANGED, then
    // clears it. It is a plain var, not atomic.
    private var isInitialSearch = false
    // Input for the map's own property search, kept apart from searchManager's input. Because it
    // is a StateFlow, collecting it emits the default value at once, and writing a value equal to
    // the current one emits nothing.
    private val _propertySearchInput = MutableStateFlow(PropertySearchInput())

    val propertySearchInput: StateFlow<PropertySearchInput> = _propertySearchInput.asStateFlow()

    // Read fresh on every access, so two reads in one method can see different inputs if
    // searchManager changes in between.
    private val currentSearchInput: SearchInput
        get() = searchManager.state.value

    private val _uiState = MutableStateFlow(SearchResultsMapUiState())
    val uiState: StateFlow<SearchResultsMapUiState> = _uiState.asStateFlow()

    private val _mapOptionUiState = MutableStateFlow(MapOptionUiState())
    val mapOptionUiState: StateFlow<MapOptionUiState> = _mapOptionUiState.asStateFlow()

    // Created with no replay and no extra buffer. While a collector is present, emit suspends
    // until the event is delivered; while none is present, the event is dropped.
    private val _mapEvent = MutableSharedFlow<SearchMapEvents>()
    val mapEvent: SharedFlow<SearchMapEvents> = _mapEvent.asSharedFlow()

    // Getting the tooltip flow may throw. That failure is logged and tooltips then never appear
    // for this ViewModel. The flow is collected in a child of this launch, so cancelling the
    // returned Job stops it. Each emission, possibly null, replaces activeTooltip.
    @Suppress("TooGenericExceptionCaught")
    private fun collectTooltips(): Job = viewModelScope.launch {
        val flow = try {
            observeSrpTooltipUseCase()
        } catch (e: Throwable) {
            // A cancellation is caught here as well but not logged; with flow null, nothing more
            // runs in this coroutine.
            if (e !is CancellationException) {
                RealtorLog.e(TOOLTIP_TAG, TOOLTIP_COLLECT_ERROR, e)
            }
            null
        }
        flow?.onEach { tooltip ->
            updateUiState { it.copy(activeTooltip = tooltip) }
        }?.launchIn(this)
    }

    // Clears both overlay lists in a single atomic update. Every school or district result handler
    // calls this before adding its own item.
    private fun deleteAllTheSchools() {
        _uiState.update { state ->
            state.copy(
                schoolDistricts = emptyList(), schools = emptyList()
            )
        }
    }

    // Refreshes the saved-search list, then asks searchManager whether the current input is among
    // the saved ones and recomputes isSavedSearchEnabled. If the refresh fails, uiState is left as
    // it was. initialize calls this on every call, not only the first.
    private fun getAllSavedSearches() {
        launchInViewModelScope {
            refreshSavedSearchesUseCase.refresh().onSuccess {
                val result = searchManager.isSearchInputSaved(currentSearchInput)
                updateUiState { state ->
                    val searchInput = currentSearchInput
                    state.copy(
                        isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                            searchPropertyStatusMode = searchInput.filters.searchPropertyStatusMode,
                            areaType = searchInput.location.areaType,
                            isSearchSaved = result
                        )
                    )
                }
            }
        }
    }

    // Keeps group sub-options that are raster or TorsaZo layers, are selected, and have a non-empty
    // analytics key.
    private fun getAnalyticsKeysFromOptionGroup(mapOptionItem: MapOptionItem): List<String> =
        mapOptionItem.option.data.options.orEmpty().filter { isRelevantLayerType(it) }
            .filter { it.isSelected }.filter { !it.option.data.trackingAnalyticsKey.isNullOrEmpty() }
            .map { it.option.data.trackingAnalyticsKey ?: "" }

    // A selected single option adds its key even when the key is null; a null key becomes an empty
    // string. An unselected option adds nothing.
    private fun getAnalyticsKeysFromSingleOption(mapOptionItem: MapOptionItem): List<String> =
        if (mapOptionItem.isSelected) {
            listOf(mapOptionItem.option.data.trackingAnalyticsKey ?: "")
        } else {
            emptyList()
        }

    // Keys keep option order. The caller joins them with ", ", so raster A and TorsaZo B record "A,
    // B".
    private fun getMapOptionsAnalyticsActivatedKeys(mapOptions: List<MapOptionItem>): List<String> {
        val analyticsKeys = mutableListOf<String>()
        mapOptions.forEach { mapOptionItem ->
            analyticsKeys.addAll(
                if (mapOptionItem.option.type == MapOptionType.OPTION_GROUP) {
                    getAnalyticsKeysFromOptionGroup(mapOptionItem)
                } else {
                    getAnalyticsKeysFromSingleOption(mapOptionItem)
                }
            )
        }
        return analyticsKeys
    }

    // Does nothing for a null id. Otherwise each emission of the school flow goes to the callback,
    // with a failed Result turned into null. The collection lasts as long as viewModelScope, and
    // each call starts its own collector.
    private fun getSchoolDetails(schoolId: String?, schoolDetails: (School?) -> Unit) {
        schoolId ?: return
        getSchoolUseCase(schoolId).onEach { school ->
            schoolDetails(school.getOrNull())
        }.launchIn(viewModelScope)
    }

    // Works like getSchoolDetails, but for a district id and the district flow.
    private fun getSchoolDistrictDetails(
        districtId: String?, districtDetails: (SchoolDistrict?) -> Unit
    ) {
        districtId ?: return
        schoolDistrictUseCase(districtId).onEach { district ->
            districtDetails(district.getOrNull())
        }.launchIn(viewModelScope)
    }

    // Runs for each searchManager.results emission. It first suspends to check whether the current
    // input is saved. It then maps the state to a container state and writes it in one update,
    // together with the location mode, the saved-search flag, the area type and the commute data.
    internal fun handleHomeSearchStateChanged(searchState: SearchManagerState) {
        launchInViewModelScope {
            val result = searchManager.isSearchInputSaved(currentSearchInput)
            // Checks may answer out of order: a state that a newer one has replaced by then is not
            // written over it (a late Loading would stay shown); the newer one's coroutine writes.
            if (searchState != searchManager.results.value) return@launchInViewModelScope
            val searchInput = currentSearchInput
            // handleSearchState can dispatch a search analytics event and queue an expanded-search
            // snackbar. It is called once, outside the update lambda, because that lambda may
            // rerun.
            val containerState = handleSearchState(searchState)
            updateUiState { state ->
                val newState = state.copy(
                    searchResultMapContainerState = containerState,
                    searchLocationMode = searchInput.location.searchMode,
                    isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                        searchPropertyStatusMode = searchInput.filters.searchPropertyStatusMode,
                        areaType = searchInput.location.areaType,
                        isSearchSaved = result
                    ),
                    searchAreaType = searchInput.location.areaType,
                    commuteData = updateCommuteData(state.commuteData),
                )

                // Any mode other than Viewport, such as a typed location or a drawing, resets the
                // mini card and the pin to Initial. A viewport pan keeps the current selection.
                if (searchInput.location.searchMode !is SearchLocationMode.Viewport) {
                    newState.copy(
                        miniCardBottomSheetState = MapMiniCardBottomSheetState.Initial,
                        mapPinState = MapPinState.Initial
                    )
                } else {
                    newState
                }
            }
        }
    }

    private fun handleSearchDistrict(searchInput: SearchInput) {
        getSchoolDistrictDetails(searchInput.location.locationInfo.schoolDistrictID) { district ->
            handleSearchDistrictResult(district)
        }
    }

    // Clears both lists first, so a district result removes any schools shown. A null district,
    // whether not found or failed, leaves both lists empty.
    private fun handleSearchDistrictResult(district: SchoolDistrict?) {
        deleteAllTheSchools()
        district?.let {
            _uiState.update { state ->
                state.copy(schoolDistricts = listOf(district))
            }
        }
    }

    private fun handleSearchSchool(searchInput: SearchInput) {
        getSchoolDetails(searchInput.location.locationInfo.schoolID) { school ->
            handleSearchSchoolResult(school)
        }
    }

    // Mirrors handleSearchDistrictResult: a school result removes any districts shown, and a null
    // school leaves both lists empty.
    private fun handleSearchSchoolResult(school: School?) {
        deleteAllTheSchools()
        school?.let {
            _uiState.update { state ->
                state.copy(schools = listOf(school))
            }
        }
    }

    // Success and Failure both log a search event and build the state from a SearchResult. Success
    // uses latest; Failure uses recovered, so a failed search can still show data. EmptyTitle
    // becomes a NoResult with no data. Every other state is shown as Loading.
    private fun handleSearchState(searchState: SearchManagerState) = when (searchState) {
        is SearchManagerState.Success -> {
            sendSearchAnalyticsLog()
            updateSearchResultState(searchState.latest)
        }

        is SearchManagerState.Failure -> {
            sendSearchAnalyticsLog()
            // recovered may be null, which updateSearchResultState turns into a NoResult with no
            // data.
            updateSearchResultState(searchState.recovered)
        }

        is SearchManagerState.EmptyTitle -> {
            SearchResultMapContainerState.NoResult()
        }

        else -> {
            SearchResultMapContainerState.Loading
        }
    }

    // Within an option group, only these two layer types count toward the map-layer analytics
    // keys.
    private fun isRelevantLayerType(mapOptionItem: MapOptionItem): Boolean =
        mapOptionItem.option.type == MapOptionType.RASTER_LAYER || mapOptionItem.option.type == MapOptionType.TOP_HAP_LAYER

    // Collecting the StateFlow emits its current value at once, so a search with the default input
    // starts when initialize runs. mapLatest cancels a search still running when a newer input
    // arrives, so only the latest result is written. Once catch runs, the flow completes and later
    // inputs are no longer observed.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observePropertySearchInputChanges(): Job = propertySearchInput.filter { input ->
        (input != null)
    }.mapLatest { searchInput ->
        refreshPropertySearchResults(searchInput)
    }.catch { cause ->
        updatePropertyMapState(SearchResultMapContainerState.NoResult(error = cause))
    }.launchIn(scope = viewModelScope + dispatcher)

    // Turning the school layer off falls back to the searched location's overlay. A school search
    // re-fetches that school; otherwise a district search re-fetches that district; otherwise both
    // lists are cleared. The settings are cleared first, which makes subscribeToSearchInput clear
    // overlays again and makes searchSchoolsAndDistricts do nothing.
    private fun onSchoolOptionDisable() {
        _mapOptionUiState.update { state ->
            state.copy(mapOptionsSchoolSettings = null)
        }
        val searchInput = currentSearchInput
        if (searchInput.location.locationInfo.schoolID.isNullOrEmpty().not()) {
            handleSearchSchool(searchInput)
            return
        }

        if (searchInput.location.locationInfo.schoolDistrictID.isNullOrEmpty().not()) {
            handleSearchDistrict(searchInput)
            return
        }
        deleteAllTheSchools()
    }

    // Stores the settings, then loads every school and district that matches them. Both overlay
    // lists are replaced, which drops any single school or district that came from the searched
    // location. searchSchoolsAndDistricts calls this again with new coordinates.
    private fun onSchoolOptionEnable(mapOptionsSchoolSettings: MapOptionsSchoolSettings) {
        launchInViewModelScope {
            _mapOptionUiState.update { state ->
                state.copy(mapOptionsSchoolSettings = mapOptionsSchoolSettings)
            }
            val schoolsAndSchoolDistricts =
                filterSchoolsAndDistrictsUseCase.filterSchoolsAndDistricts(
                    mapOptionsSchoolSettings
                )
            updateUiState { state ->
                state.copy(
                    schools = schoolsAndSchoolDistricts.schools,
                    schoolDistricts = schoolsAndSchoolDistricts.schoolDistricts
                )
            }
        }
    }

    // Looks up a title for the center point. If the lookup fails or returns null, the search is
    // skipped without notice. Otherwise searchManager's input is rewritten through runOnState,
    // with the current input as the receiver passed to performSearchInput.
    suspend fun performSearch(centerPoint: Coordinate, searchMode: SearchLocationMode) {
        val searchTitle = getSearchTitleFromMapBoundsUseCase.getSearchTitleFromMapBounds(
            centerPoint
        ).getOrNull()
        val searchTitleInfo = searchTitle ?: return
        searchManager.runOnState {
            performSearchInput(searchMode, searchTitleInfo, this)
        }
    }

    // Builds a location input from the current one. Common filters are dropped, the area type
    // becomes UNKNOWN, and the location info keeps only the title's slug plus any school and
    // district ids. The boundary becomes a polygon. Draw and Viewport modes carry their
    // coordinates; any other mode leaves coordinates null. The UNKNOWN area type makes
    // subscribeToSearchInput leave the school overlays as they are.
    private fun performSearchInput(
        mode: SearchLocationMode,
        searchTitleInfo: SearchTitleInfo,
        searchInput: SearchInput,
    ): SearchInput = searchInput.withoutCommonFilters().withLocation(
        searchInput.location.copy(
            areaType = LocationSuggestionAreaType.UNKNOWN,
            locationInfo = SearchLocationInfo(
                slugId = searchTitleInfo.slugId,
                schoolID = searchInput.location.locationInfo.schoolID,
                schoolDistrictID = searchInput.location.locationInfo.schoolDistrictID
            ),
            coordinates = when (mode) {
                is SearchLocationMode.Draw -> mode.coordinates
                is SearchLocationMode.Viewport -> mode.coordinates
                else -> null
            },
            boundaryType = BoundaryType.POLYGON,
            searchMode = mode,
            locationTitle = searchTitleInfo.searchTitle
        )
    )

    // Any failure other than cancellation, including a failed Result, becomes NoResult carrying the
    // exception rather than propagating.
    @Suppress("TooGenericExceptionCaught")
    suspend fun refreshPropertySearchResults(searchInput: PropertySearchInput) {
        // getOrThrow turns a failed Result into an exception, so both failure paths meet in the
        // one catch.
        val searchResultsPropertyContainerState = try {
            val searchProperty = performPropertySearchUseCase.performPropertySearch(searchInput).getOrThrow()
            // updateSearchResultState can also queue the expanded-search snackbar as a side
            // effect.
            updateSearchResultState(searchProperty)
        } catch (e: Throwable) {
            // Cancellation is rethrown so that mapLatest can stop a superseded search. Without it,
            // the old search would write NoResult over the newer one's state.
            if (e is CancellationException) throw e
            SearchResultMapContainerState.NoResult(error = e)
        }
        updatePropertyMapState(searchResultsPropertyContainerState)
    }

    @SuppressLint("MissingPermission")
    private fun requestMyCurrentLocation() {
        launchInViewModelScope {
            val filters = currentSearchInput.filters.copy()
            searchManager.requestCurrentLocationSearch(filters)
        }
    }

    // Logs a promoted listing click only for a selected Property mini card with at least one pin
    // property. The first pin's listing id is used, or an empty string when it has none. Every
    // other card and pin state logs nothing.
    private fun sendMapPinAnalyticsEvent(mapPinState: MapPinState) {
        if (mapPinState is MapPinState.Selected) {
            when (val miniCard = mapPinState.miniCardType) {
                is MapMiniCardType.Property -> {
                    if (miniCard.pinPropertyDataList.isNotEmpty()) {
                        searchAnalytics.dispatch(
                            event = SearchAnalyticsEvent.PromotedListingPinClickEvent(
                                listingId = miniCard.pinPropertyDataList[0].listingId ?: ""
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private fun sendSearchAnalyticsLog() {
        searchAnalytics.dispatch(
            event = SearchAnalyticsEvent.SearchEvent()
        )
    }

    // Builds the snackbar text in up to two parts. Total 0 and expanded 0 gives only the
    // no-results text. Total 0 with 12 expanded homes within radius 5 gives the header, a newline,
    // then the homes and miles plurals joined by a space. Total 3 with 12 expanded gives only the
    // plurals. Total 3 with 0 expanded leaves the message empty, so nothing is shown.
    private fun showExpandedSearchSnackMessage(results: SearchResult) {
        val untilNextTimeSuffix = "\n"
        var message = ""

        if (results.total + (results.expandedResults?.total ?: 0) == 0) {
            message = context.resources.getString(R.string.expanded_search_no_results)
        } else {
            if (results.total == 0) {
                message += context.resources.getString(
                    R.string.expand_header_body
                ) + untilNextTimeSuffix
            }
        }

        val expandedResults = results.expandedResults

        // updateSearchResultState calls this only when expandedResults is non-null, so this check
        // depends on the expanded total alone. The 0 fallbacks below apply only if it is null.
        if (expandedResults?.total != 0) {
            val resources = context.resources
            val plurals_homes = resources.getQuantityString(
                com.belvelix.realtor.rdc.ui.R.plurals.list_auto_radius_expansion_body_homes_plurals,
                expandedResults?.total ?: 0,
                expandedResults?.total ?: 0
            )
            val plurals_miles = resources.getQuantityString(
                com.belvelix.realtor.rdc.ui.R.plurals.list_auto_radius_expansion_body_miles_plurals,
                expandedResults?.expandedRadius ?: 0,
                expandedResults?.expandedRadius ?: 0
            )
            message += "$plurals_homes $plurals_miles"
        }

        if (message.isNotEmpty()) {
            launchInViewModelScope {
                showGenericSnackbarError(message)
            }
        }
    }

    // Each call waits DEBOUNCE_SNACKBAR_DURATION (1000 ms) before showing the message, and only
    // the newest job is stored. onPerformSearchViaPanning cancels that stored job, so a pan within
    // the second suppresses the pending message. Jobs started earlier are not cancelled by this
    // method.
    private fun showGenericSnackbarError(message: String) {
        snackbarDebounceJob = viewModelScope.launch {
            delay(DEBOUNCE_SNACKBAR_DURATION)
            uiState.value.snackBarHostState.showSnackbar(SearchSnackbar.errorWithMessage(message))
        }
    }

    // Most recent pending snackbar job. Only onPerformSearchViaPanning cancels it.
    private var snackbarDebounceJob: Job? = null

    // Picks the success or the error saved-search snackbar on the host passed in, which
    // onSaveSearchClicked takes from the current uiState.
    private suspend fun showSaveSearchMessage(
        isSuccess: Boolean, snackBarHostState: SnackbarHostState
    ) {
        if (isSuccess) {
            snackBarHostState.showSnackbar(SearchSnackbar.savedSearchSuccess())
        } else {
            snackBarHostState.showSnackbar(SearchSnackbar.savedSearchError())
        }
    }

    // On each map options state, recomputes the active layer keys and stores them as a global
    // analytics value. Any state other than OnSuccess stores an empty string, because an empty
    // list joins to "", which replaces the keys stored before.
    private fun subscribeMapOptionsState() = mapOptionsManager.state
        .onEach { response ->
            val activatedKeys =
                if (response is MapOptionsState.OnSuccess) {
                    getMapOptionsAnalyticsActivatedKeys(response.mapOptionItemsContainer.options)
                } else {
                    listOf()
                }
            searchAnalytics.saveGlobal(
                searchAnalyticsGlobal = SearchAnalyticsGlobal.SearchMapLayersState(
                    mapLayers = activatedKeys.joinToString(", ")
                )
            )
        }.launchIn(scope = viewModelScope + dispatcher)

    // Copies each emission of contacted listings into uiState, so the map can mark those
    // properties.
    private fun subscribeToPropertiesContacted() = getContactedListingsUseCase()
        .onEach { contactedListings ->
            updateUiState { state ->
                state.copy(
                    searchResultsPropertiesContacted = contactedListings,
                )
            }
        }.launchIn(scope = viewModelScope + dispatcher)

    // Copies each emission of saved listings into uiState in the same way.
    private fun subscribeToPropertiesSaved() = getSavedListingsUseCase()
        .onEach { savedListings ->
            updateUiState { state ->
                state.copy(
                    searchResultsPropertiesSaved = savedListings,
                )
            }
        }.launchIn(scope = viewModelScope + dispatcher)

    // For each new search input, a school or district search loads its single overlay. UNKNOWN
    // areas, which map pans and drawings set in performSearchInput, keep whatever overlay is
    // shown. Any other area clears the overlays unless the school map option is on, in which case
    // its filtered results stay. The mode, area type and property status mode are then copied into
    // uiState.
    private fun subscribeToSearchInput(): Job =
        searchManager.state.onEach { searchInput ->
            when (searchInput.location.areaType) {
                LocationSuggestionAreaType.SCHOOL -> {
                    handleSearchSchool(searchInput)
                }

                LocationSuggestionAreaType.SCHOOL_DISTRICT -> {
                    handleSearchDistrict(searchInput)
                }

                LocationSuggestionAreaType.UNKNOWN -> {}
                else -> {
                    if (_mapOptionUiState.value.mapOptionsSchoolSettings == null) {
                        deleteAllTheSchools()
                    }
                }
            }
            updateUiState { state ->
                state.copy(
                    searchPropertyStatusMode = searchInput.filters.searchPropertyStatusMode,
                    searchLocationMode = searchInput.location.searchMode,
                    searchAreaType = searchInput.location.areaType
                )
            }
        }.catch { cause ->
            updateUiState { state ->
                state.copy(
                    searchResultMapContainerState = SearchResultMapContainerState.NoResult(
                        error = cause
                    )
                )
            }
        }.launchIn(scope = viewModelScope + dispatcher)

    // onEach only launches a coroutine through handleHomeSearchStateChanged. The handling of
    // several emissions can therefore run at the same time and finish in any order.
    private fun subscribeToSearchResults(): Job =
        searchManager.results.onEach(::handleHomeSearchStateChanged)
            .launchIn(scope = viewModelScope + dispatcher)

    // A viewport pan keeps the commute data already shown; any other mode takes it from the
    // current common filters, or null when they have none.
    private fun updateCommuteData(commuteSearch: CommuteSearch?): CommuteSearch? {
        if (currentSearchInput.location.searchMode is SearchLocationMode.Viewport) {
            return commuteSearch
        }
        return currentSearchInput.filters.commonFilters?.commuteSearchData
    }

    // For Selected, the pager list is rebuilt in coordinate order. As a side effect,
    // sortCrabWalkPagerElements also sets selectedPropertyIndex to the tapped pin's position.
    // Other states keep the old list. Analytics is sent after the state writes.
    fun updateMapPinState(mapPinState: MapPinState) {
        updateUiState {
            it.copy(mapPinState = mapPinState)
        }
        if (mapPinState is MapPinState.Selected) {
            updateUiState {
                it.copy(
                    mapPropertyDataList = sortCrabWalkPagerElements(mapPinState.miniCardType)
                )
            }
        }
        sendMapPinAnalyticsEvent(mapPinState)
    }

    // Dismissed also resets the pin to Unselected through updateMapPinState, which is called from
    // inside this update lambda. The new sheet state is written by this update.
    fun updateMiniCardBottomSheetState(miniCardSheetState: MapMiniCardBottomSheetState) {
        updateUiState { state ->
            if (miniCardSheetState is MapMiniCardBottomSheetState.Dismissed) {
                updateMapPinState(MapPinState.Unselected)
            }
            state.copy(miniCardBottomSheetState = miniCardSheetState)
        }
    }

    private fun updatePropertyMapState(mapContainerState: SearchResultMapContainerState) {
        updateUiState {
            it.copy(propertySearchResultMapContainerState = mapContainerState)
        }
    }

    // A null result, or one whose results list is null, gives a NoResult with no data. An empty
    // list gives a NoResult that still carries the result, keeping its totals and expanded data.
    // Anything else gives Success. For example, results [] with an expanded total of 4 queues the
    // expansion snackbar and returns NoResult(searchResult).
    private fun updateSearchResultState(searchResult: SearchResult?): SearchResultMapContainerState {
        searchResult?.let {
            if (searchResult.expandedResults != null) {
                showExpandedSearchSnackMessage(searchResult)
            }
        }

        val listings = searchResult?.results ?: return SearchResultMapContainerState.NoResult()

        // Compares by equality, so any empty list matches, whatever its type.
        if (listings == emptyList<SearchProperty>()) {
            return SearchResultMapContainerState.NoResult(searchResult = searchResult)
        }

        return SearchResultMapContainerState.Success(searchResult)
    }

    // Public, so the screen can apply its own transforms. block may run more than once when
    // writers race.
    fun updateUiState(block: (SearchResultsMapUiState) -> SearchResultsMapUiState) {
        _uiState.update(block)
    }

    // The guarded part starts every collector and enqueues the tooltips once. The returned Jobs
    // are not kept; they end with viewModelScope. Saved searches are refreshed on every call.
    fun initialize() {
        if (isInitialized.compareAndSet(false, true)) {
            searchAnalytics.saveGlobal(
                searchAnalyticsGlobal = SearchAnalyticsGlobal.ViewMode(
                    viewMode = SearchResultsPageViewMode.MAP
                )
            )
            subscribeToSearchResults()
            subscribeToPropertiesSaved()
            subscribeToPropertiesContacted()
            subscribeToSearchInput()
            observePropertySearchInputChanges()
            subscribeMapOptionsState()
            collectTooltips()
            enqueueSrpTooltipsUseCase()
            // Set after the collectors start, so the first pin render afterwards is tagged as the
            // initial one.
            isInitialSearch = true
        }
        getAllSavedSearches()
    }

    fun isInitialSearch(): Boolean = isInitialSearch

    fun isMiniCardShowing(): Boolean =
        uiState.value.miniCardBottomSheetState is MapMiniCardBottomSheetState.Showing

    fun logPageViewEvent() {
        searchAnalytics.dispatch(event = SearchAnalyticsEvent.PageViewEvent())
    }

    // Picks a cause in priority order. An unselected pin means a listing was viewed. A selected
    // pin means no event is sent. Otherwise, the first render after initialize counts as initial
    // and clears the flag, and any later one counts as a search change. Example: after initialize,
    // with a pin state that is neither Unselected nor Selected, the first call logs
    // INITIAL_OR_TAB_CHANGED and the next logs SEARCH_CHANGED.
    fun mapPinsRenderedAnalytics(
        renderCount: Int,
        fullyRendered: Boolean,
        zoomLevel: Float,
    ) {
        val pinRenderCause = when {
            uiState.value.mapPinState is MapPinState.Unselected -> PinRenderCauses.LISTING_VIEWED
            uiState.value.mapPinState is MapPinState.Selected -> null
            isInitialSearch -> {
                isInitialSearch = false
                PinRenderCauses.INITIAL_OR_TAB_CHANGED
            }

            else -> PinRenderCauses.SEARCH_CHANGED
        }
        pinRenderCause?.let {
            searchAnalytics.dispatch(
                event = SearchAnalyticsEvent.MapPinRenderedEvent(
                    renderCount = renderCount,
                    fullyRendered = fullyRendered,
                    zoomLevel = zoomLevel.toDouble(),
                    causedBy = pinRenderCause
                )
            )
        }
    }

    // The map event is emitted before the analytics dispatch. Because emit can suspend until
    // collectors receive it, the swipe is logged only after delivery.
    fun onCrabWalkSwipe(propertyId: String) {
        launchInViewModelScope {
            _mapEvent.emit(SearchMapEvents.CrabWalkSwipeEvent(propertyId))
            searchAnalytics.dispatch(event = SearchAnalyticsEvent.CrabWalkSwipeEvent())
        }
    }

    // Asks the map to run a fly-around for the given property through mapEvent.
    fun onFlyAroundClicked(propertyId: String) {
        launchInViewModelScope {
            _mapEvent.emit(SearchMapEvents.FlyAroundEvent(propertyId))
        }
    }

    fun onMapOptionsUiEvent(event: MapOptionsUiEvent) = when (event) {
        is MapOptionsUiEvent.OnSchoolOptionEnable -> {
            onSchoolOptionEnable(event.mapOptionsSchoolSettings)
        }

        is MapOptionsUiEvent.OnSchoolOptionDisable -> {
            onSchoolOptionDisable()
        }
    }

    // On success, the resolved location replaces searchManager's location. On failure, the
    // exception message, if any, is shown as a snackbar after the debounce, and the error is
    // logged under the search group.
    fun onPerformNeighborhoodSearch(slugId: String) {
        launchInViewModelScope {
            neighborhoodLocationSearchUseCase.searchNeighborhoodLocation(slugId).onSuccess { location ->
                searchManager.runOnState { withLocation(location) }
            }.onFailure { ex ->

                ex.message?.let {
                    showGenericSnackbarError(it)
                }

                RealtorLog.logException(ex, Action.NEIGHBORHOOD_SEARCH_ERROR, DevAnalyticGroup.SEARCH)
            }
        }
    }

    // The center is the plain mean of the drawn points' latitudes and longitudes. Example: (10,
    // 20) and (12, 24) give a center of (11, 22). An empty list makes both averages NaN. The drawn
    // points themselves become the Draw mode's coordinates.
    fun onPerformSearchViaDrawing(latLongSearchList: List<LatLong>, radius: Float) {
        launchInViewModelScope {
            val drawnCoordinates = latLongSearchList.map { it.toCoordinate() }
            val drawCenterPoint = Coordinate(
                lat = latLongSearchList.map { it.latitude }.average(),
                lon = latLongSearchList.map { it.longitude }.average()
            )
            performSearch(drawCenterPoint, SearchLocationMode.Draw(drawnCoordinates))
        }
    }

    // Cancels any pending debounced snackbar first, so each pan replaces the previous message. At
    // or below zoom 10 (VIEWPORT_SEARCH_MAX_ZOOM_LEVEL), no search runs and an error is shown
    // after the debounce; zoom 10.0 is rejected and 10.5 searches. The center is the corner
    // midpoint: NE (40, -100) and SW (38, -104) give (39, -102).
    fun onPerformSearchViaPanning(latLngBounds: LatLngBounds, zoomLevel: Float) {
        launchInViewModelScope {
            snackbarDebounceJob?.cancel()
            if (zoomLevel <= VIEWPORT_SEARCH_MAX_ZOOM_LEVEL) {
                showGenericSnackbarError(context.getString(R.string.viewport_search_zoom_level_error))
            } else {
                val mapCenterPoint = latLngBounds.run {
                    Coordinate(
                        lat = (northeast.latitude + southwest.latitude) / 2,
                        lon = (northeast.longitude + southwest.longitude) / 2
                    )
                }

                val mapAreaBounds = SearchLocationMode.Viewport(latLngBounds.boundsToCoordinates())
                performSearch(mapCenterPoint, mapAreaBounds)
            }
        }
    }

    // The client id and the input are captured before the launch, so the input saved is the one at
    // click time. Only a success turns isSavedSearchEnabled on. A success or error snackbar
    // follows either way.
    fun onSaveSearchClicked() {
        val clientId = AppConfig(context = context).versionedHeader
        val currentInput = currentSearchInput.withClientId(clientId)
        launchInViewModelScope {
            // Inactive users see the registration gate instead of saving, when the gate is enabled
            if (!userStore.isActiveUser() && getRegistrationGateForSavedSearchUseCase()) {
                showRegistrationGate()
                return@launchInViewModelScope
            }
            val result = createSavedSearchUseCase.createSavedSearch(currentInput)
            if (result.isSuccess) {
                updateUiState { state ->
                    state.copy(
                        isSavedSearchEnabled = SaveSearchUtils.saveSearchStatus(
                            searchPropertyStatusMode = currentInput.filters.searchPropertyStatusMode,
                            areaType = currentInput.location.areaType,
                            isSearchSaved = true
                        )
                    )
                }
            }
            val isSuccess = result.isSuccess
            // The host is read from the current uiState after the save finishes.
            val snackBarHostState = uiState.value.snackBarHostState
            showSaveSearchMessage(isSuccess, snackBarHostState)
        }
    }

    // Replaces searchManager's location with a postal-code autocomplete location whose title is
    // the code itself.
    fun onSearchPostalCode(postalCode: String) {
        launchInViewModelScope {
            searchManager.runOnState {
                withLocation(
                    SearchLocationInput(
                        areaType = LocationSuggestionAreaType.POSTAL_CODE,
                        locationInfo = SearchLocationInfo(zipCode = postalCode),
                        searchMode = SearchLocationMode.Autocomplete,
                        locationTitle = postalCode
                    )
                )
            }
        }
    }

    // The only event handled is the current-location click, which starts a search at the device
    // location.
    fun onSearchResultsMapUiEvent(event: SearchResultsMapUiEvent) = when (event) {
        is SearchResultsMapUiEvent.OnMyCurrentLocationClicked -> {
            requestMyCurrentLocation()
        }
    }

    // Returns early when no tooltip is shown. The first call clears activeTooltip, so the dismiss
    // use case runs once for each shown tooltip, not once for each call.
    fun onTooltipDismissed() {
        if (_uiState.value.activeTooltip == null) return
        updateUiState { it.copy(activeTooltip = null) }
        dismissSrpTooltipUseCase()
    }

    // Moves the camera to a polygon around the selected property. When the map reports bounds, the
    // polygon is built from the point and those bounds; otherwise it is built from a square around
    // the point.
    internal fun panMapToSelectedPin(selectedProperty: SearchProperty, mapLayer: ILayerMap) {
        val bounds = mapLayer.getLatLngBounds()
        val latLng = selectedProperty.coordinate.run { LatLong(lat, lon) }
        val paddingPolygon = bounds?.let {
            LatLongUtils
                .createBoundsPolygon(latLng, bounds)
        } ?: LatLongUtils.boundsAround(
            LatLongUtils.getSquareAroundPoint(latLng)
        )
        mapLayer.moveMapToPolygon(paddingPolygon)
    }

    // Stores the zoom as a double preference under the name of CURRENT_SRP_MAP_ZOOM_LEVEL.
    fun saveCurrentMapZoomLevel(zoomLevel: Float) {
        launchInViewModelScope {
            settingsDataStore.writeDoublePreference(
                key = SettingsDataStoreImpl.CURRENT_SRP_MAP_ZOOM_LEVEL.name, zoomLevel.toDouble()
            )
        }
    }

    fun searchBoundaryAnalytics(boundaryEventStatus: BoundaryEventStatus) {
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.SearchBoundaryEvent(
                searchBoundaryEventName = boundaryEventStatus
            )
        )
    }

    // Does nothing while the school option is off. Otherwise it reruns the school filter with the
    // same settings and the new coordinates, which replaces both overlay lists.
    fun searchSchoolsAndDistricts(newCoordinates: List<Coordinate>) {
        mapOptionUiState.value.mapOptionsSchoolSettings?.let { schoolOptionSettings ->
            onSchoolOptionEnable(
                schoolOptionSettings.copy(
                    coordinates = newCoordinates
                )
            )
        }
    }

    // Lets the screen re-arm or clear the initial-render tag used by mapPinsRenderedAnalytics.
    fun setInitialSearch(isInitialSearch: Boolean) {
        this.isInitialSearch = isInitialSearch
    }

    // The map screen reacts to this event by showing the registration gate; onSaveSearchClicked
    // uses it in place of saving.
    fun showRegistrationGate() {
        launchInViewModelScope {
            _mapEvent.emit(
                SearchMapEvents.RegistrationGateEvent
            )
        }
    }

    // Sorts the card's properties by coordinate and points selectedPropertyIndex at the first
    // pin's property in that sorted list. It falls back to 0 when there is no pin or the pin is
    // not in the list. Example: sorted [A, B, C] with pin C gives index 2, and pin D gives 0. A
    // card of any non-Property type gives an empty list and index 0.
    fun sortCrabWalkPagerElements(miniCardType: MapMiniCardType?): List<SearchProperty> {
        val mapPropertyDataList =
            (miniCardType as? MapMiniCardType.Property)?.mapPropertyDataList?.sortedByCoordinate()
                .orEmpty()
        val pinPropertyDataList = (miniCardType as? MapMiniCardType.Property)?.pinPropertyDataList

        var startElementIndex = 0

        if (pinPropertyDataList.isNullOrEmpty().not()) {
            val startElement = pinPropertyDataList?.first()

            startElementIndex =
                mapPropertyDataList.indexOfFirst {
                    it.propertyId == startElement?.propertyId
                }
            if (startElementIndex == -1) {
                startElementIndex = 0
            }

            updateUiState { state -> state.copy(selectedPropertyIndex = startElementIndex) }

        } else {
            updateUiState { state -> state.copy(selectedPropertyIndex = 0) }
        }

        return mapPropertyDataList
    }

    // Records the zoom, then replaces propertySearchInput with a default input whose location is
    // an envelope built from the bounds' corners at this zoom. observePropertySearchInputChanges
    // then runs the search. If the new input equals the current one, the StateFlow emits nothing
    // and no search runs.
    fun updateSearchInputForPropertySearch(latLngBounds: LatLngBounds, zoomLevel: Float) {
        _uiState.update { state ->
            state.copy(
                mapZoomLevel = zoomLevel.toDouble()
            )
        }
        _propertySearchInput.value = PropertySearchInput().copy(
            location = SearchLocationInput(
                coordinates = latLngBounds.boundsToSearchCorners(zoomLevel),
                boundaryType = BoundaryType.ENVELOPE
            )
        )
    }
    companion object {
        const val DRAW_SEARCH_MILE_LIMIT = 100.0
        /**
         * Zoom levels at or below this value block viewport searches in onPerformSearchViaPanning.
         */
        const val VIEWPORT_SEARCH_MAX_ZOOM_LEVEL = 10.0
        /**
         * Delay, in milliseconds, before showGenericSnackbarError shows its message.
         */
        const val DEBOUNCE_SNACKBAR_DURATION = 1000L
        val PREFIX_CENTER_OF_US = LatLong(
            latitude = 40.000000,
            longitude = -99.000000
        ).toCoordinate()
        private const val TOOLTIP_TAG = "SrpTooltips"
        private const val TOOLTIP_COLLECT_ERROR = "collectTooltips failed"
    }
}
