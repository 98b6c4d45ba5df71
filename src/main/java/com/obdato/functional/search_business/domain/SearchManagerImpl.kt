/*
 * SearchManagerImpl keeps the current search input in a StateFlow and turns each input into a
 * stream of search states: startup, loading, success, failure or empty title. handleDeepLink
 * starts things once, waits on the database migration state, may restore the last recent search,
 * and then launches the observer that runs searches. Edits to the input go through runOnState, and
 * clearSearch asks for a re-run on the same input. flatMapLatest cancels a search still in flight
 * when a newer input arrives. Analytics globals and events are saved or dispatched at each stage.
 */
package com.obdato.functional.search_business.domain

import javax.inject.Inject
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationState
import com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationWorkerStarter
import com.obdato.functional.search_business.domain.events.handler.SearchAnalytics
import com.obdato.functional.search_business.domain.events.handler.SearchAnalyticsEvent
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.extension.isDefaultAutocompleteSearch
import com.obdato.functional.search_business.domain.extension.withPropertyIds
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import com.obdato.functional.search_business.domain.model.geolocation.CurrentLocationResult
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.CreateSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.PerformHomeSearchUseCase
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import com.obdato.functional.search_business.domain.usecase.geolocation.GetCurrentLocationUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.yield

public class SearchManagerImpl @Inject constructor(
    private val performHomeSearchUseCase: PerformHomeSearchUseCase,
    private val savedSearchInputCheckerUseCase: SavedSearchInputCheckerUseCase,
    private val createSavedSearchUseCase: CreateSavedSearchUseCase,
    private val recentSearchManager: RecentSearchManager,
    private val searchAnalytics: SearchAnalytics,
    @IoDispatcher
    private val coroutineDispatcher: CoroutineDispatcher,
    private val searchManagerMigration: SearchDatabaseMigrationWorkerStarter,
    private val settings: ISettings,
    private val getCurrentLocationUseCase: GetCurrentLocationUseCase
) : SearchManager {
    /**
     * Guards handleDeepLink through compareAndSet, so initialization runs at most once per
     * instance, even when calls race.
     */
    private val hasStarted: AtomicBoolean = AtomicBoolean(false)
    /**
     * Holds the label of the last completed search, which trackSearchTypeChange compares against
     * to decide whether to send a page view event.
     */
    private val lastSearchType = AtomicReference("")
    /**
     * The single current input: runOnState and emitLastSearchRecord write it, and the observer
     * reads it.
     */
    private val searchInputMutable = MutableStateFlow(SearchInput())
    private val searchInputFlow = searchInputMutable.asStateFlow()
    /**
     * Starts at Startup. Both the search observer and the migration handler write to it.
     */
    private val searchStateMutable: MutableStateFlow<SearchManagerState> = MutableStateFlow(SearchManagerState.Startup)
    private val searchStateFlow: StateFlow<SearchManagerState> = searchStateMutable.asStateFlow()
    /**
     * A StateFlow ignores a value equal to its current one, so this separate stream lets
     * clearSearch re-run an unchanged input. With a buffer of one, tryEmit can queue one pending
     * request for a busy collector. Requests beyond that are dropped, and requests made with no
     * subscriber are lost.
     */
    private val searchInputEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * It has no buffer, so emit suspends until every subscriber has taken the event. With no
     * subscriber, the event is dropped.
     */
    private val managerStateEvents = MutableSharedFlow<CurrentLocationResult>()
    private val managerEvents: SharedFlow<CurrentLocationResult> = managerStateEvents

    override val events = managerEvents

    override val state = searchInputFlow

    override val results = searchStateFlow

    // Runs a search for every new input and for every explicit re-search request.
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeHomeSearchInputChanges(): Job = merge(
        state,
        searchInputEvents.map {
            // A re-search request uses whatever input is current when the request is processed.
            searchInputMutable.value
        }
    ).flatMapLatest { searchInput ->
        flow {
            // An autocomplete input with a blank location title runs no search.
            if (!searchInput.isSearchInputValid()) {
                emit(SearchManagerState.EmptyTitle(searchInput))
                return@flow
            }
            // Gives a newer input a chance to cancel this search before Loading is published.
            yield()
            // Carries the previous result forward. Loading shows it, refreshHomeSearchResults
            // merges an expanded search into it, and a failure falls back to it.
            val searchResult = results.value.resultOf()
            val loading = SearchManagerState.Loading(searchResult)
            this@SearchManagerImpl.trackManagerState(loading)
            emit(loading)
            val managerState = this@SearchManagerImpl.refreshHomeSearchResults(
                searchInput = searchInput,
                previousSearchResult = searchResult
            )
            this@SearchManagerImpl.trackManagerState(managerState)
            emit(managerState)
        }.doOnCancel {
            // In the cancel handler, a cancelled viewport-mode search is not reported. Cancelled
            // searches in other modes dispatch SEARCH_CANCELED.
            if (searchInput.location.searchMode !is SearchLocationMode.Viewport)
                trackSearchManagerEvent(Action.SEARCH_CANCELED)
        }
    }.onEach {
        // Each state is published here. The chain runs in a new scope on the injected dispatcher,
        // so it is not cancelled along with the caller of handleDeepLink.
        searchStateMutable.emit(it)
    }.launchIn(CoroutineScope(coroutineDispatcher))

    private fun SearchLocationInput.hasLocationText(): Boolean =
        locationTitle.isNotBlank()

    /**
     * Each error sends two events. A null message is sent as the text "null", because toString on
     * a null String? returns "null".
     */
    private fun reportSearchError(error: Throwable) {
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.SearchErrorEvent(
                errorMessage = error.message.toString()
            )
        )
        searchAnalytics.dispatch(
            SearchAnalyticsEvent.SearchManagerStateErrorEvent(error)
        )
    }

    private fun trackSearchManagerEvent(managerEvent: Action) {
        val stateEvent = SearchAnalyticsEvent
            .SearchManagerStateEvent(managerEvent.toString())

        searchAnalytics.dispatch(stateEvent)
    }

    private suspend fun refreshHomeSearchResults(
        searchInput: SearchInput,
        previousSearchResult: SearchResult?
    ): SearchManagerState {
        val newState = try {
            val searchResult = performHomeSearchUseCase.performHomeSearch(
                searchInput = searchInput,
                isSaveSearchDrawQuery = searchInput.isMapSearch()
            ).getOrThrow()
            // Too few results for a default autocomplete search: search again, keeping these results.
            if (searchResult.count < 10 && searchInput.isDefaultAutocompleteSearch())
                // The early return skips the analytics steps at the end of this call, and the
                // inner call performs them instead. Recursion stops only when the count reaches 10
                // or the extended input no longer counts as a default autocomplete search.
                return refreshHomeSearchResults(
                    searchInput = searchInput.withPropertyIds(
                        searchResult.results
                    ),
                    previousSearchResult = searchResult
                )
            else {
                trackSearchManagerEvent(Action.SEARCH_COMPLETE)
                val metadata = searchInput.metadata
                // Example: the previous result holds items a and b, and this expanded search finds
                // c. The Success then holds a, b and c, with this search's result kept as
                // expandedResults.
                val finalResult =
                    if (metadata?.isExpandedSearch == true &&
                        previousSearchResult != null
                    ) {
                        val filters = searchInput.filters
                        // Sets the radius on the new result itself before it is stored. It takes
                        // the buy/just-sold radius first, then the rent radius, then 0.
                        searchResult.expandedRadius =
                            filters.buyAndJustSoldFilters?.expandedRadius
                                ?: (filters.rentFilters?.expandedRadius
                                    ?: 0)
                        previousSearchResult.copy(
                            results = previousSearchResult
                                .results.plus(searchResult.results),
                            expandedResults = searchResult
                        )
                    } else searchResult
                SearchManagerState.Success(finalResult)
            }
        } catch (cancelled: CancellationException) {
            // Rethrowing keeps a flatMapLatest cancellation from being reported as a search error
            // or turned into Failure. On the JVM, the coroutine CancellationException is this same
            // class.
            throw cancelled
        } catch (error: Throwable) {
            reportSearchError(error)
            val metadata = searchInput.metadata
            // A failed expansion keeps the earlier results as a success. Any other failure becomes
            // Failure, with the earlier result as recovered.
            if (metadata?.isExpandedSearch == true && previousSearchResult != null)
                SearchManagerState.Success(previousSearchResult)
            else
                SearchManagerState.Failure(
                    error = error,
                    recovered = previousSearchResult
                )
        }
        val managerState = SearchAnalyticsGlobal
            .SearchManagerState(newState)
        // Saved for every outcome, failures included.
        searchAnalytics.saveGlobal(managerState)
        if (trackSearchTypeChange(searchInput))
            // A page view is sent only when the property status label differs from the last one.
            searchAnalytics.dispatch(SearchAnalyticsEvent.PageViewEvent())
        return newState
    }

    private fun toSearchTypeLabel(
        propertyStatus: SearchPropertyStatus
    ): String = when (propertyStatus) {
        // SOLD maps to the JUST_TAKEN_OFF_MARKET label and OFF_MARKET to the NOT_FOR_SALE label,
        // so each pair counts as the same search type.
        SearchPropertyStatus.SOLD -> {
            SearchPropertyStatus.JUST_TAKEN_OFF_MARKET.lower
        }
        SearchPropertyStatus.OFF_MARKET -> {
            SearchPropertyStatus.NOT_FOR_SALE.lower
        }
        else -> propertyStatus.lower
    }

    /**
     * Must run after the input is updated, because it reads the current value. Each call saves a
     * new id from settings.makeNewUuid, so every accepted input change gets a new search id.
     */
    private fun publishSearchState() {
        val category = searchInputMutable
            .value.metadata?.searchCategory
        val categoryState = SearchAnalyticsGlobal
            .SearchCategoryState(category)
        searchAnalytics.saveGlobal(categoryState)
        val searchInputState = SearchAnalyticsGlobal
            .SearchInputState(searchInputMutable.value)
        searchAnalytics.saveGlobal(searchInputState)
        val idState = SearchAnalyticsGlobal
            .SearchIdState(settings.makeNewUuid())
        searchAnalytics.saveGlobal(idState)
    }

    private fun trackManagerState(
        managerState: SearchManagerState
    ) {
        val managerStateEvent = SearchAnalyticsGlobal
            .SearchManagerState(managerState)
        searchAnalytics.saveGlobal(managerStateEvent)
    }

    private fun trackSearchTypeChange(
        searchInput: SearchInput
    ): Boolean {
        // An input with no property status is treated as FOR_SALE.
        val propertyStatusLabel = toSearchTypeLabel(
            propertyStatus = searchInput.filters
                .searchPropertyStatusMode
                ?: SearchPropertyStatus.FOR_SALE
        )
        if (propertyStatusLabel != lastSearchType.get()) {
            lastSearchType.set(propertyStatusLabel)
            val searchTypeState = SearchAnalyticsGlobal
                .SearchTypeState(propertyStatusLabel)
            searchAnalytics.saveGlobal(searchTypeState)
            return true
        }
        return false
    }

    private suspend fun emitLastSearchRecord(
        hasDeepLinkOrIntent: Boolean
    ) {
        // With a deep link or intent, the current input is kept and no stored record is loaded.
        if (hasDeepLinkOrIntent) {
            observeHomeSearchInputChanges()
            return
        }
        val lastSearchRecord = recentSearchManager
            .getLastSearchRecord()
        if (lastSearchRecord != null) {
            // The observer starts after this emit. A StateFlow replays its current value, so the
            // restored input is the first one searched.
            searchInputMutable.emit(
                lastSearchRecord.searchInput
            )
            publishSearchState()
        }
        observeHomeSearchInputChanges()
    }

    /**
     * Picks the result to carry into the next search: Loading passes on its previous result,
     * Failure its recovered one, Success its latest, and Startup and EmptyTitle give none.
     */
    private fun SearchManagerState.resultOf(): SearchResult? = when (this) {
        is SearchManagerState.Startup -> null
        is SearchManagerState.Loading -> previousResult
        is SearchManagerState.Success -> latest
        is SearchManagerState.Failure -> recovered
        is SearchManagerState.EmptyTitle -> null
    }

    /**
     * collectLatest cancels the handling of one migration state when the next arrives. Idle
     * schedules the migration, InProgress shows Loading with nothing to carry, Success restores
     * the input and starts the observer, and Failure shows a Failure with nothing recovered.
     */
    private suspend fun handleDatabaseMigration(hasDeepLinkOrIntent: Boolean): Unit =
        searchManagerMigration.state.collectLatest { migrationState ->
            when (migrationState) {
                is SearchDatabaseMigrationState.Idle -> searchManagerMigration.scheduleMigration()
                is SearchDatabaseMigrationState.InProgress -> {
                    searchStateMutable.emit(
                        SearchManagerState.Loading(null)
                    )
                }
                is SearchDatabaseMigrationState.Success -> emitLastSearchRecord(hasDeepLinkOrIntent)
                is SearchDatabaseMigrationState.Failure -> {
                    searchStateMutable.emit(
                        SearchManagerState.Failure(migrationState.throwable, null)
                    )
                }
            }
        }

    /**
     * Only Autocomplete mode needs a location title. Every other mode counts as valid.
     */
    private fun SearchInput.isSearchInputValid(): Boolean =
        if (location.searchMode == SearchLocationMode.Autocomplete)
            location.hasLocationText()
        else true

    /**
     * Passed on as isSaveSearchDrawQuery. It is true only for a saved search in Draw or Viewport
     * mode.
     */
    private fun SearchInput.isMapSearch(): Boolean =
        if (metadata?.isSearchSaved == true) {
            val searchLocation = location.searchMode
            (searchLocation is SearchLocationMode.Draw) || (searchLocation is SearchLocationMode.Viewport)
        } else false

    /**
     * Every location result, whether it succeeded or not, goes to events before filtering. The
     * method returns the search input only for OnSuccess and null otherwise.
     */
    override suspend fun getCurrentLocationSearchInput() =
        getCurrentLocationUseCase().also { event ->
            managerStateEvents.emit(event)
        }.takeIf { possible ->
            possible is CurrentLocationResult.OnSuccess
        }
            ?.let { result -> result as CurrentLocationResult.OnSuccess }
            ?.searchInput

    /**
     * The input is left unchanged; this only queues a re-run of the search on the current input.
     */
    override fun clearSearch() {
        searchInputEvents.tryEmit(Unit)
    }

    override suspend fun createSaveSearch(searchInput: SearchInput): Boolean {
        // A failed use case call is reported as false.
        return createSavedSearchUseCase.createSavedSearch(searchInput)
            .getOrDefault(false)
    }

    override suspend fun isSearchInputSaved(searchInput: SearchInput): Boolean {
        return savedSearchInputCheckerUseCase.check(searchInput)
            .getOrDefault(false)
    }

    /**
     * On success, it uses the located input with the given filters, clears commuteSearchData, tags
     * the category as CURRENT_LOCATION and keeps the deep-link view mode. Otherwise it resets the
     * location to DEFAULT. Both paths are subject to the title rule in runOnState.
     */
    override suspend fun requestCurrentLocationSearch(filters: SearchFilters) {
        val currentLocationSearchInput = getCurrentLocationSearchInput()
        if (currentLocationSearchInput != null) {
            val viewMode = searchInputMutable.value.viewModeFromDeeplink
            runOnState {
                currentLocationSearchInput.copy(
                    filters = filters.copy(
                        commonFilters = filters
                            .commonFilters?.copy(
                                commuteSearchData = null
                            )
                    ),
                    metadata = SearchMetadata(
                        searchCategory = SearchCategory.CURRENT_LOCATION
                    ),
                    viewModeFromDeeplink = viewMode
                )
            }
        } else {
            val currentSearchInput = searchInputMutable.value
            runOnState {
                currentSearchInput.copy(location = SearchLocationInput.DEFAULT)
            }
        }
    }

    override suspend fun handleDeepLink(hasDeepLinkOrIntent: Boolean) {
        if (hasStarted.compareAndSet(false, true)) {
            trackManagerState(SearchManagerState.Startup)
            trackSearchManagerEvent(Action.SEARCH_INITIALIZED)
            // Suspends while the migration state is collected, so this call does not return as
            // soon as setup begins.
            handleDatabaseMigration(hasDeepLinkOrIntent)
        }
    }

    /**
     * The block receives a snapshot of the current input. A rejected update changes nothing and
     * publishes nothing. An accepted one that equals the current input does not trigger a new
     * search, because StateFlow ignores equal values.
     */
    override fun runOnState(block: SearchInput.() -> SearchInput) {
        val currentSearchInput = searchInputMutable.value
        val updatedSearchInput = block(currentSearchInput)
        // A location that has a title is never replaced by one without.
        if (currentSearchInput.location.hasLocationText() &&
            !updatedSearchInput.location.hasLocationText()
        ) return
        searchInputMutable.update { updatedSearchInput }
        publishSearchState()
    }

    public companion object
}
