/*
 * Drives a location autocomplete screen: it turns typed text and the selected listing tab into
 * suggestion requests, merges the grouped suggestion results with local screen state into one ui
 * state, and writes picks, recent and saved searches, commute filters and current-location
 * requests into the shared SearchManager state. Text flows from onUiEvent through
 * performAutoCompleteSearch into suggestionRequest, then through autoCompleteUseCase (keyed by
 * sessionIdFlow) and section grouping into containerResultState, which uiState combines with
 * mutableUiState. AI search data lives in aiSearchUiState and is copied into
 * mutableUiState.aiSearchState after each change, because that copy is what the combined state
 * shows. initialize must run first: it sets the session, initial text, tab, AI state, saved and
 * recent lists and the address callback. Events not handled here are re-emitted on uiEvents for
 * the screen.
 */
package com.obdato.feature.search.presentation.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvelix.realtor.common.ui.components.model.UiText
import com.belvelix.realtor.rdc_feature_flags.domain.models.FeatureKey
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor_core.extensions.safeLaunch
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.feature.search.R
import com.obdato.feature.search.domain.mapper.SearchPropertyStatusMapper
import com.obdato.feature.search.domain.usecase.GetAutoCompleteTabBarConfigUseCase
import com.obdato.feature.search.domain.usecase.RestoreRentFiltersUseCase
import com.obdato.feature.search.domain.usecase.SaveRentFiltersUseCase
import com.obdato.feature.search.presentation.model.AiSearchDiscoveryRowUiModel
import com.obdato.feature.search.presentation.model.events.SearchCurrentLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.mapper.AiSearchFiltersUiModelMapper
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabItem
import com.obdato.feature.search.presentation.model.states.AiSearchUiState
import com.obdato.feature.search.presentation.model.states.AutoCompleteDialogsState
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteState
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.events.handler.analytics.mapper.SearchInputAnalyticsMapper
import com.obdato.functional.search_business.domain.events.state.SearchAnalyticsGlobal
import com.obdato.functional.search_business.domain.extension.isBroadLocationExcluded
import com.obdato.functional.search_business.domain.extension.resetMetadata
import com.obdato.functional.search_business.domain.extension.withAutoCompleteSection
import com.obdato.functional.search_business.domain.extension.withCommonFilters
import com.obdato.functional.search_business.domain.extension.withFilters
import com.obdato.functional.search_business.domain.extension.withLocation
import com.obdato.functional.search_business.domain.extension.withoutCommonFilters
import com.obdato.functional.search_business.domain.internal.AiSearchAvailabilityUseCase
import com.obdato.functional.search_business.domain.internal.mapper.toAutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchFiltersCommon
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationMode
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.model.analytics.AiSearchTracking
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.AutoCompleteSectionUseCase
import com.obdato.functional.search_business.domain.usecase.AutoCompleteUseCase
import com.obdato.functional.search_business.domain.usecase.AutocompleteTrackUseCase
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchAnalyticsTrackingUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchDiscoveryRowPreferences
import com.obdato.functional.search_business.utils.AiSearchUtils
import com.obdato.functional.search_business.utils.SearchResultsPageViewMode
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Hilt injects the dependencies. autoCompleteUseCase and autoCompleteSectionUseCase are plain
 * constructor parameters rather than properties because they are used only while
 * containerResultState is built during construction.
 */
@HiltViewModel
class SearchLocationAutoCompleteViewModel @Inject constructor(
    autoCompleteUseCase: AutoCompleteUseCase,
    autoCompleteSectionUseCase: AutoCompleteSectionUseCase,
    private val getAutoCompleteTabBarConfigUseCase: GetAutoCompleteTabBarConfigUseCase,
    private val getLatestSavedSearchUseCase: GetLatestSavedSearchUseCase,
    private val recentSearchManager: RecentSearchManager,
    internal val searchManager: SearchManager,
    private val searchPropertyStatusMapper: SearchPropertyStatusMapper,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
    private val aiSearchAvailabilityUseCase: AiSearchAvailabilityUseCase,
    internal val autocompleteTrackUseCase: AutocompleteTrackUseCase,
    private val aiSearchAnalyticsTrackingUseCase: AiSearchAnalyticsTrackingUseCase,
    internal val aiSearchFiltersUiModelMapper: AiSearchFiltersUiModelMapper,
    private val aiSearchDiscoveryRowPreferences: AiSearchDiscoveryRowPreferences,
    private val saveRentFiltersUseCase: SaveRentFiltersUseCase,
    private val restoreRentFiltersUseCase: RestoreRentFiltersUseCase,
    private val searchInputAnalyticsMapper: SearchInputAnalyticsMapper
) : ViewModel() {

    /**
     * Starts as ignoreSectionLocation, which does nothing, until initialize replaces it with the
     * screen's callback.
     */
    internal var onAddressSearch: (AutoCompleteSectionLocationInfo) -> Unit = ::ignoreSectionLocation

    /**
     * Holds the text last typed, or the location title set by initialize. Tracking events send it
     * as the entered text and the query.
     */
    private var currentSearchText: String = EMPTY_STRING

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is not delivered later.
     */
    private val mutableUiEvents = MutableSharedFlow<SearchLocationAutoCompleteUiEvent>()
    val uiEvents = mutableUiEvents.asSharedFlow()

    /**
     * Replay of 1 keeps the most recent current-location event for a collector that subscribes
     * after it was emitted.
     */
    private val mutableCurrentLocationEvents = MutableSharedFlow<SearchCurrentLocationAutoCompleteUiEvent>(replay = 1)
    private val currentLocationEvents = mutableCurrentLocationEvents.asSharedFlow()

    /**
     * This id is passed to autoCompleteUseCase and to autocomplete tracking. A new random id is
     * issued in initialize and each time the search text becomes empty, so a cleared search starts
     * a new session.
     */
    internal val sessionIdFlow = MutableStateFlow(UUID.randomUUID().toString())

    /**
     * Feeds autoCompleteUseCase. It starts with empty text and the status of the first configured
     * tab; first() throws if the tab config has no items.
     */
    internal val suggestionRequest = MutableStateFlow(
        LocationAutoCompleteSuggestionRequest(
            searchText = EMPTY_STRING,
            searchPropertyStatus = toPropertyStatus(getAutoCompleteTabBarConfigUseCase().tabItems.first().type)
        )
    )

    /**
     * Each suggestion result updates the AI search state on its way (SuggestionsFlow); a result
     * without suggestions is dropped. The AI availability flag is taken once here from the initial
     * request and is not re-evaluated when the request changes.
     */
    private val containerResultState = SectionResultFlow(autoCompleteSectionUseCase.groupSuggestionSections(
        SuggestionsFlow(autoCompleteUseCase(suggestionRequest, sessionIdFlow), this)
            .filterNotNull()
            .distinctUntilChanged(),
        !aiSearchAvailabilityUseCase.isAiSearchAvailable(suggestionRequest.value)
    )).onStart<SearchLocationAutoCompleteResultContainerState> {
        // Emit a first value so that the combined ui state starts right away
        emit(SearchLocationAutoCompleteResultContainerState.Initial)
    }

    /**
     * Working AI search state: availability, filters, discovery row and dismissal. uiState
     * combines this flow but ignores its value (the underscore), so a change here only triggers a
     * recomputation. What the screen shows comes from mutableUiState.aiSearchState.
     */
    internal val aiSearchUiState = MutableStateFlow(AiSearchUiState())

    /**
     * Screen-local state. uiState reads back only the tab selection, dialog flags, saved and
     * recent lists and aiSearchState from it; every other field is rebuilt on each emission.
     */
    internal val mutableUiState = MutableStateFlow(
        SearchLocationAutoCompleteState(
            tabItemSelection = getAutoCompleteTabBarConfigUseCase().tabItems.first()
        )
    )
    /**
     * Any change in the request, the results, the local state or the AI state produces a new
     * state. WhileSubscribed(5000L) keeps the upstream collection alive for 5 seconds after the
     * last collector leaves. Until the first combination, value is a default
     * SearchLocationAutoCompleteState.
     */
    val uiState = combine(
        suggestionRequest,
        containerResultState,
        mutableUiState,
        aiSearchUiState
    ) { suggestionRequest, containerResultState, viewState, _ ->
        val autocompleteText = suggestionRequest.searchText
        // isBlank is checked, so text such as "   " shows Initial even when containerResultState
        // still holds results from an earlier non-blank query.
        val containerState = when (autocompleteText.isBlank()) {
            true -> SearchLocationAutoCompleteResultContainerState.Initial
            else -> containerResultState
        }
        // The tab bar config and the feature flag are read again on each emission instead of being
        // stored.
        SearchLocationAutoCompleteState(
            searchLocationAutoCompleteResultContainerState = containerState,
            searchAutoCompleteText = autocompleteText,
            tabBarConfig = getAutoCompleteTabBarConfigUseCase(),
            tabItemSelection = viewState.tabItemSelection,
            isClearAllDialogShown = viewState.isClearAllDialogShown,
            savedSearchList = viewState.savedSearchList,
            recentSearchList = viewState.recentSearchList,
            isBaymardFlagEnabled = getFeatureFlagEnabledUseCase(FeatureKey.GAS2507_FF_BAYMARD_UX_ENHANCEMENTS),
            aiSearchState = viewState.aiSearchState,
            dialogsState = viewState.dialogsState
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        SearchLocationAutoCompleteState()
    )

    /**
     * Acts only when the results are in Success; in any other state the coroutine returns and
     * nothing is picked.
     */
    private fun onKeyboardSearchClicked() {
        safeLaunch {
            val assertedText = when (val containerState = uiState.value.searchLocationAutoCompleteResultContainerState) {
                is SearchLocationAutoCompleteResultContainerState.Success -> {
                    // Takes the first location of the first result group. With no groups, or a
                    // null locationInfo, it falls back to the current SearchManager location
                    // converted to section location info.
                    containerState.results.firstOrNull()?.locationInfo?.first()
                        ?: searchManager.state.value.location.locationInfo.toAutoCompleteSectionLocationInfo()
                }

                else -> return@safeLaunch
            }
            // The keyboard search is handled as a suggestion click at index 0.
            handleSuggestedLocationClicked(SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked(suggestedLocation = assertedText,index = 0))
        }
    }

    /**
     * Runs in order: update the AI state, publish the new request, then issue a new session id if
     * the text is empty. AI updates happen only while AI search is available.
     */
    private fun performAutoCompleteSearch(searchText: String, clearFilters: Boolean = false) {
        safeLaunch {
            val currentSearchFilters = searchManager.state.value.filters
            // Update AI search UI state
            if (aiSearchUiState.value.isAiSearchAvailable) {
                // Three cases. With clearFilters, SearchManager is asked to reset the AI filters
                // and both filter fields become null. With non-blank text, the current AI filters
                // are kept. With blank text, the filters are reloaded from SearchManager and
                // mapped again.
                val (searchFilters, aiFilters) = if (clearFilters) {
                    searchManager.runOnState { withAiFilterResetRequested() }
                    null to null
                } else {
                    if (searchText.isNotBlank()) {
                        val value = aiSearchUiState.value
                        value.searchFilters to value.aiFilters
                    } else {
                        currentSearchFilters to aiSearchFiltersUiModelMapper.mapFilters(currentSearchFilters)
                    }
                }
                // isLoading needs more than three characters: "abc" gives false and "abcd" gives
                // true.
                aiSearchUiState.update {
                    it.copy(
                        searchFilters = searchFilters,
                        isLoading = searchText.length > 3,
                        aiFilters = aiFilters
                    )
                }
                // Copied into mutableUiState because uiState shows aiSearchState from there, not
                // from aiSearchUiState.
                mutableUiState.update { it.copy(aiSearchState = aiSearchUiState.value) }
            }

            // Perform the search
            val request = LocationAutoCompleteSuggestionRequest(
                searchText = searchText,
                searchPropertyStatus = toPropertyStatus(
                    currentTabType = uiState.value.tabItemSelection.type
                )
            )
            // The tab status is read from uiState when the request is sent. Emitting triggers a
            // new autoCompleteUseCase lookup through the flow chain.
            suggestionRequest.emit(request)

            // Advance autocomplete sessionId when search is cleared
            if (searchText.isEmpty()) {
                // isEmpty is used here rather than isBlank, so "  " keeps the current session
                // while "" starts a new one.
                sessionIdFlow.emit(UUID.randomUUID().toString())
            }
        }
    }

    /**
     * Returns a copy with temporaryAiFilterResetRequested set to true. All other filter fields and
     * the location stay unchanged.
     */
    private fun SearchInput.withAiFilterResetRequested(): SearchInput {
        val currentFilters = filters
        val updatedFilters = currentFilters.copy(
            temporaryAiFilterResetRequested = true
        )

        return copy(filters = updatedFilters)
    }

    /**
     * Saved takes priority over recent, so a record flagged as both gets SAVED_SEARCH; a record
     * with neither flag gets a null category.
     */
    private fun onRecentSaveSearchClicked(searchRecord: SearchRecord) {
        val searchCategory = when {
            searchRecord.metadata.isSearchSaved -> SearchCategory.SAVED_SEARCH
            searchRecord.metadata.isRecentSearch -> SearchCategory.RECENT_SEARCH
            else -> null
        }

        safeLaunch {
            // Replaces the whole SearchManager input with the record's input. In the metadata only
            // the category changes, and missing metadata starts from a default SearchMetadata.
            searchManager.runOnState {
                val existingMetadata = searchRecord.searchInput.metadata ?: SearchMetadata()
                searchRecord.searchInput.copy(
                    metadata = existingMetadata.copy(
                        searchCategory = searchCategory
                    )
                )
            }
        }
    }

    /**
     * The order matters. Unmatched AI terms are stripped, then the AI filters are written into
     * SearchManager, and only then is the input built, because the build reads SearchManager
     * state. The screen callback fires before the search is applied, and the pick is tracked
     * last.
     */
    private fun onSuggestedLocationClicked(uiEvent: SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked) {
        safeLaunch {
            syncSearchFilters()
            applyAiFiltersToSearch()
            val searchInput = buildSearchInputForSuggestion(uiEvent = uiEvent)
            onAddressSearch.invoke(uiEvent.suggestedLocation)
            searchManager.runOnState { searchInput }
            autocompleteTrackUseCase.trackAutocomplete(
                slugId = uiEvent.suggestedLocation.slugId.orEmpty(),
                citySlugId = uiEvent.suggestedLocation.citySlugId.orEmpty(),
                searchText = uiEvent.suggestedLocation.suggestedText,
                autocompleteId = sessionIdFlow.value,
            )
        }
    }

    /**
     * All tab-to-status mapping goes through this mapper, so the request status and the filter
     * status stay consistent.
     */
    private fun toPropertyStatus(currentTabType: SearchLocationAutoCompleteTabBarType): SearchPropertyStatus {
        return searchPropertyStatusMapper.fromAutoCompleteTab(currentTabType)
    }

    /**
     * Does not publish a new suggestion request. The new tab's status reaches suggestionRequest
     * only with the next performAutoCompleteSearch.
     */
    private fun onTabChanged(item: SearchLocationAutoCompleteTabItem) {
        safeLaunch {
            val searchPropertyStatus = toPropertyStatus(item.type)
            // An empty-text request for the new tab is built only to ask whether AI search is
            // available for that tab.
            val request = LocationAutoCompleteSuggestionRequest(
                searchText = EMPTY_STRING,
                searchPropertyStatus = searchPropertyStatus
            )
            // The discovery row is shown only when AI search is available for the tab and the row
            // has not been dismissed. In that case the existing row model is reused, or a default
            // one is created.
            val showDiscoveryRow =
                aiSearchAvailabilityUseCase.isAiSearchAvailable(request) && !aiSearchUiState.value.discoveryCardDismissed

            val aiSearchState = when {
                showDiscoveryRow -> aiSearchUiState.value.discoveryRowModel ?: AiSearchDiscoveryRowUiModel()
                else -> null
            }
            aiSearchUiState.update { it.copy(discoveryRowModel = aiSearchState) }
            // Runs before the tab is stored so that the banner text carries the current location
            // title when it is copied below.
            refreshAiSearchLocation()
            // aiSearchState receives the whole aiSearchUiState, read after the refresh, when a
            // discovery row exists, and null otherwise.
            mutableUiState.update {
                it.copy(
                    tabItemSelection = item,
                    aiSearchState = aiSearchState.takeIf { aiSearchState != null }?.let { aiSearchUiState.value }
                )
            }
        }
    }

    /**
     * Uses the tab selected in uiState, not the status stored in the input. The when covers all
     * three tab types and returns a value, so a new tab type will not compile until it has a
     * branch here.
     */
    private fun applyTabFilters(searchInput: SearchInput): SearchInput {
        return when (uiState.value.tabItemSelection.type) {
            SearchLocationAutoCompleteTabBarType.BUY -> {
                // ...rentFilters null
                searchInput.copy(
                    filters = searchInput.filters.copy(
                        rentFilters = null
                    )
                )
            }

            SearchLocationAutoCompleteTabBarType.RENT -> {
                // buy & justsold null
                searchInput.copy(
                    filters = searchInput.filters.copy(
                        buyFilters = null,
                        buyAndJustSoldFilters = null
                    )
                )
            }

            SearchLocationAutoCompleteTabBarType.JUST_SOLD -> {
                // rentFilters, buyAndRentFilters null
                searchInput.copy(
                    filters = searchInput.filters.copy(
                        rentFilters = null,
                        buyAndRentFilters = null
                    )
                )
            }
        }
    }


    private fun trackClearSearch() {
        // Counts as list only when the mapper's view-mode state is a ViewMode set to LIST; any
        // other state or type counts as not list.
        val isList: Boolean = (searchInputAnalyticsMapper.getViewModeState() as? SearchAnalyticsGlobal.ViewMode)?.viewMode == SearchResultsPageViewMode.LIST
        // The same key is sent as both the link name and the label name.
        val key = AiSearchUtils.buildSrpKey(isList, ":searchBox:clear_and_start_new")
        aiSearchAnalyticsTrackingUseCase.track(
            AiSearchTracking(
                action = Action.AI_SEARCH_CLEAR_CLICK,
                event = "search",
                linkName = key,
                labelName = key
            )
        )
    }

    /**
     * isList comes from the dismiss event. The text typed so far is recorded as the entered text.
     */
    private fun trackDismiss(isList: Boolean) {
        aiSearchAnalyticsTrackingUseCase.track(
            AiSearchTracking(
                action = Action.AI_SEARCH_BOX_DISMISS,
                event = "click",
                searchUserEnteredText = currentSearchText,
                linkName = AiSearchUtils.buildSrpKey(isList, ":searchBox:property_search_dismiss"),
            )
        )
    }

    /**
     * Reads AI and SearchManager state at call time. The default box name marks an exact-match
     * pick; keyboard search passes the partial-match name with rank 0.
     */
    private fun trackAutoCompleteSelection(index: Int, boxName: String = "property:auto-suggest:exact-match") {
        val aiState = aiSearchUiState.value
        val searchState = searchManager.state.value
        val isAiSearchAvailable = aiState.isAiSearchAvailable
        // Omitted terms are sent only while AI search is available.
        val unmatchedTerms = if (!isAiSearchAvailable) null else aiState.searchFilters?.aiFilters?.unmatchedTerms
        val searchFilterOne = AiSearchUtils.describeFilters(aiState.searchFilters?.commonFilters)
        // With AI available, a fixed AI search type and the "ai_search" category are used.
        // Otherwise the current location's area type server key is paired with "autocomplete".
        val (searchType, searchCategory) = if (aiState.isAiSearchAvailable) "morpheus" to "ai_search" else searchState.location.areaType.serverKey to "autocomplete"
        val openTextKeywords = aiState.searchFilters?.commonFilters?.keywords
        aiSearchAnalyticsTrackingUseCase.track(
            AiSearchTracking(
                action = Action.AI_SEARCH_AUTOCOMPLETE,
                event = "search",
                searchUserEnteredText = currentSearchText,
                searchBox = boxName,
                searchType = searchType,
                searchCategory = searchCategory,
                searchQuery = currentSearchText,
                searchSuggestionRank = index,
                searchFilterOne = searchFilterOne,
                omittedTerms = unmatchedTerms,
                openTextKeywords = openTextKeywords
            )
        )
    }

    /**
     * emit suspends, so each event is sent from a launched coroutine and the caller does not wait.
     */
    private fun emitCurrentLocationEvent(event: SearchCurrentLocationAutoCompleteUiEvent) {
        safeLaunch {
            mutableCurrentLocationEvents.emit(event)
        }
    }

    /**
     * Internal so that code outside this class in the module can push screen events. onUiEvent
     * also uses it for every event it does not handle itself.
     */
    internal fun emitUiEvent(event: SearchLocationAutoCompleteUiEvent) {
        safeLaunch {
            mutableUiEvents.emit(event)
        }
    }

    /**
     * Only one dialog state is held at a time, so setting CommuteDialog or None replaces the
     * previous one.
     */
    private fun setDialogsState(dialogsState: AutoCompleteDialogsState) {
        mutableUiState.update {
            it.copy(dialogsState = dialogsState)
        }
    }

    /**
     * Fetches with a null argument and marks each record as recent. onRecentSaveSearchClicked
     * reads that flag to choose the search category.
     */
    private fun updateRecentSearches() {
        safeLaunch {
            val updatedList = recentSearchManager.getRecentSearches(null)
                .map { record ->
                    record.copy(metadata = record.metadata.copy(isRecentSearch = true))
                }
            mutableUiState.update {
                it.copy(recentSearchList = updatedList)
            }
        }
    }

    /**
     * Events go into the replayed flow and are not handled directly here.
     */
    fun onCurrentLocationUiEvent(uiEvent: SearchCurrentLocationAutoCompleteUiEvent) {
        emitCurrentLocationEvent(uiEvent)
    }

    /**
     * Central event dispatch. Each event updates state here, launches work or tracking, or falls
     * through to emitUiEvent for the screen.
     */
    fun onUiEvent(uiEvent: SearchLocationAutoCompleteUiEvent) {
        when (uiEvent) {
            is SearchLocationAutoCompleteUiEvent.OnPerformAutoCompleteSearch -> {
                // Stored before the search starts, so later tracking calls see the latest text.
                currentSearchText = uiEvent.searchText
                performAutoCompleteSearch(uiEvent.searchText)
            }

            is SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked -> {
                // Handling runs in a launched coroutine, and tracking is called right after in the
                // same call.
                safeLaunch { handleSuggestedLocationClicked(uiEvent) }
                trackAutoCompleteSelection(uiEvent.index)
            }

            is SearchLocationAutoCompleteUiEvent.OnTabChanged -> onTabChanged(
                uiEvent.tabItem
            )

            SearchLocationAutoCompleteUiEvent.OnClearAllClicked -> setClearAllDialogVisible(true)
            SearchLocationAutoCompleteUiEvent.OnClearAllDialogDismissed -> setClearAllDialogVisible(
                false
            )

            SearchLocationAutoCompleteUiEvent.OnClearAllRecentSearch -> clearAllRecentSearches()
            SearchLocationAutoCompleteUiEvent.OnKeyboardSearchClicked -> {
                onKeyboardSearchClicked()
                // Keyboard search is tracked as rank 0 under the partial-match box name.
                trackAutoCompleteSelection(0, "property:auto-suggest:partial-match")
            }

            SearchLocationAutoCompleteUiEvent.OnCurrentLocationClicked -> onCurrentLocationClicked()
            is SearchLocationAutoCompleteUiEvent.OnRecentSavedSearchClicked -> onRecentSaveSearchClicked(
                uiEvent.searchRecord
            )

            is SearchLocationAutoCompleteUiEvent.OnDeleteRecentSearch -> deleteRecentSearch(uiEvent.searchRecordId)
            is SearchLocationAutoCompleteUiEvent.OnCommuteSearchClicked -> setDialogsState(
                AutoCompleteDialogsState.CommuteDialog
            )

            is SearchLocationAutoCompleteUiEvent.OnCommuteFilterApplied ->
                applyCommuteFilter(uiEvent.commuteFilter)

            SearchLocationAutoCompleteUiEvent.OnCommuteDialogDismissed -> setDialogsState(
                AutoCompleteDialogsState.None
            )

            is SearchLocationAutoCompleteUiEvent.OnLocationAutoCompleteDismissed -> trackDismiss(
                uiEvent.isList
            )

            // The dismissal is saved in a coroutine, while the in-memory state below changes at
            // once, so the row disappears without waiting for storage.
            SearchLocationAutoCompleteUiEvent.OnAiSearchDiscoveryRowDismissed -> {
                safeLaunch {
                    aiSearchDiscoveryRowPreferences.setDismissed(true)
                }
                // discoveryCardDismissed stays true for the rest of this instance, and
                // onTabChanged checks it before showing the row again.
                aiSearchUiState.update { it.copy(discoveryCardDismissed = true, discoveryRowModel = null) }
                mutableUiState.update { it.copy(aiSearchState = aiSearchUiState.value) }
            }

            SearchLocationAutoCompleteUiEvent.OnAiSearchFiltersCleared -> {
                // Empty text combined with clearFilters requests the AI filter reset and also
                // starts a new autocomplete session.
                performAutoCompleteSearch(EMPTY_STRING, clearFilters = true)
                trackClearSearch()
            }

            else -> emitUiEvent(uiEvent)
        }
    }

    /**
     * Keeps the other common filters. When none exist, it creates common filters that hold only
     * the commute data.
     */
    private fun applyCommuteFilter(commuteFilter: CommuteSearch) {
        val current = searchManager.state.value.filters.commonFilters
        val updated = current?.copy(commuteSearchData = commuteFilter)
            ?: SearchFiltersCommon(commuteSearchData = commuteFilter)
        // Closes the dialog after writing the filter, so the commute dialog always ends in None.
        searchManager.runOnState { applyCommuteToInput(updated) }
        setDialogsState(AutoCompleteDialogsState.None)
    }

    /**
     * Besides the filters, this switches the location search mode to Autocomplete.
     */
    private fun SearchInput.applyCommuteToInput(commonFilters: SearchFiltersCommon): SearchInput {
        return copy(
            location = location.copy(searchMode = SearchLocationMode.Autocomplete),
            filters = filters.copy(commonFilters = commonFilters)
        )
    }

    private fun setClearAllDialogVisible(isShown: Boolean) {
        mutableUiState.update {
            it.copy(isClearAllDialogShown = isShown)
        }
    }

    /**
     * The property status always comes from the selected tab and overwrites the status in
     * whichever filters are used.
     */
    private fun onCurrentLocationClicked() {
        safeLaunch {
            val selectedTab = uiState.value.tabItemSelection.type
            val requestedStatus = searchPropertyStatusMapper.fromAutoCompleteTab(selectedTab)

            // Apply the appropriate filters.
            val filtersWithStatus = when {
                // Without AI search, SearchManager's filters are used. With AI search, the AI
                // filters are preferred, and SearchManager's filters are the fallback when those
                // are null.
                !aiSearchUiState.value.isAiSearchAvailable -> searchManager.state.value.filters.copy(
                    searchPropertyStatusMode = requestedStatus
                )

                else -> aiSearchUiState.value
                    .searchFilters?.copy(
                        searchPropertyStatusMode = requestedStatus
                    )
                    ?: searchManager.state.value.filters.copy(
                        searchPropertyStatusMode = requestedStatus
                    )
            }
            searchManager.requestCurrentLocationSearch(filtersWithStatus)
        }
    }

    private fun deleteRecentSearch(searchRecordId: Int) {
        // The delete finishes before the list is reloaded, so the refreshed list no longer holds
        // the removed record.
        safeLaunch {
            recentSearchManager.deleteRecentSearch(searchRecordId)
            updateRecentSearches()
        }
    }

    /**
     * Clears unmatchedTerms from the AI filters, maps the result to its UI model and copies it to
     * mutableUiState. Does nothing when AI search is unavailable. Null filters stay null and are
     * passed to the mapper as null.
     */
    internal fun syncSearchFilters() {
        if (aiSearchUiState.value.isAiSearchAvailable) {
            val searchFilters = aiSearchUiState.value.searchFilters?.let { filters ->
                filters.copy(aiFilters = filters.aiFilters?.copy(unmatchedTerms = null))
            }
            aiSearchUiState.update {
                it.copy(
                    searchFilters = searchFilters,
                    aiFilters = aiSearchFiltersUiModelMapper.mapFilters(searchFilters)
                )
            }
            mutableUiState.update { it.copy(aiSearchState = aiSearchUiState.value) }
        }
    }

    /**
     * Writes the AI filters into the SearchManager input through withFilters. Skipped when AI
     * search is unavailable or no AI filters exist.
     */
    internal fun applyAiFiltersToSearch() {
        if (aiSearchUiState.value.isAiSearchAvailable) {
            aiSearchUiState.value.searchFilters?.let { filters ->
                searchManager.runOnState { applyFiltersToInput(filters) }
            }
        }
    }

    private fun loadSavedSearches() {
        safeLaunch {
            // Passes 3 to the use case and marks every returned record as saved. If the block in
            // onSuccess does not run, the saved list keeps its previous value.
            getLatestSavedSearchUseCase.getLatestSavedSearches(3)
                .onSuccess { updatedList ->
                    val modifiedList = updatedList.map { record ->
                        record.copy(metadata = record.metadata.copy(isSearchSaved = true))
                    }
                    mutableUiState.update { it.copy(savedSearchList = modifiedList) }
                }
            // Recent searches load after the saved-search call whether or not its success block
            // ran.
            updateRecentSearches()
        }
    }

    private fun SearchInput.applyFiltersToInput(filters: SearchFilters): SearchInput {
        return this.withFilters(filters)
    }

    /**
     * Builds the input from the current SearchManager state and the selected tab without writing
     * to SearchManager. On a status change, however, it calls saveRentFiltersUseCase. For example,
     * with SearchManager on the rent status and the BUY tab selected: rent filters are saved under
     * the old status, property types are cleared, the BUY branch of applyTabFilters drops
     * rentFilters, and restoreRentFilters then runs for BUY.
     */
    internal fun buildSearchInputForSuggestion(
        uiEvent: SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked
    ): SearchInput = searchManager.state.value.let { current ->
        val searchPropertyStatusMode = searchPropertyStatusMapper.fromAutoCompleteTab(uiState.value.tabItemSelection.type)
        val updatedFilters = current.filters.copy(searchPropertyStatusMode = searchPropertyStatusMode)
        // The suggestion becomes the location, tagged with the new tab's status.
        val updatedLocation = current.location.withAutoCompleteSection(uiEvent.suggestedLocation, searchPropertyStatusMode)
        var searchInput = current.withFilters(updatedFilters)
            .withLocation(updatedLocation)
        // hasStatusChanged reads SearchManager again and does not use current.
        if (hasStatusChanged()) {
            saveRentFiltersUseCase.saveRentFilters(searchInput, current.filters.searchPropertyStatusMode)
            val inputWithoutTypes = searchInput.withCommonFilters(searchInput.filters.commonFilters?.copy(propertyType = null) ?: SearchFiltersCommon())
            val finalInput = applyTabFilters(inputWithoutTypes)
            searchInput = restoreRentFiltersUseCase.restoreRentFilters(finalInput,  uiState.value.tabItemSelection.type)
        }
        // When isBroadLocationExcluded is false, expandedRadius is cleared in both the
        // buy-and-just-sold filters and the rent filters.
        if (!searchInput.isBroadLocationExcluded()) {
            searchInput = searchInput.copy(
                filters = searchInput.filters.copy(
                    buyAndJustSoldFilters = searchInput.filters.buyAndJustSoldFilters?.copy(expandedRadius = null),
                    rentFilters = searchInput.filters.rentFilters?.copy(expandedRadius = null)
                )
            )
        }
        // Common filters are dropped and the metadata is reset on every input built here, whatever
        // happened above.
        searchInput
            .withoutCommonFilters()
            .resetMetadata()
    }

    /**
     * True when the status stored in SearchManager differs from the status mapped from the
     * selected tab.
     */
    private fun hasStatusChanged(): Boolean {
        val searchPropertyStatusMode = searchManager.state.value.filters.searchPropertyStatusMode
        val tabStatus = searchPropertyStatusMapper.fromAutoCompleteTab(uiState.value.tabItemSelection.type)
        return searchPropertyStatusMode != tabStatus
    }

    private fun ignoreSectionLocation(@Suppress("UNUSED_PARAMETER") info: AutoCompleteSectionLocationInfo) {

    }

    /**
     * The dialog is hidden before the clear starts, so it closes even while storage is still
     * working.
     */
    private fun clearAllRecentSearches() {
        safeLaunch {
            setClearAllDialogVisible(false)
            recentSearchManager.clearAllRecentSearches()
            updateRecentSearches()
        }
    }

    /**
     * A title is usable only when it is non-blank and its area type is neither ADDRESS nor
     * UNKNOWN. For an address location, the banner falls back to lastValidLocationTitle, and with
     * no usable title at all the banner text stays as it is.
     */
    private fun refreshAiSearchLocation(firstRun: Boolean = false) {
        val locationInfo = searchManager.state.value.location
        val currentTitle = locationInfo.locationTitle
        val aiState = aiSearchUiState.value
        val hasCurrentLocation = currentTitle.isNotBlank() && !setOf(
            LocationSuggestionAreaType.ADDRESS,
            LocationSuggestionAreaType.UNKNOWN
        ).contains(locationInfo.areaType)
        val locationTitleToUse = when {
            hasCurrentLocation -> currentTitle
            aiState.lastValidLocationTitle?.isNotBlank() == true -> aiState.lastValidLocationTitle
            else -> null
        }
        aiSearchUiState.update { current ->
            val updatedCard = current.discoveryRowModel?.let {
                locationTitleToUse?.let { title ->
                    it.copy(bannerText = UiText.DynamicText(R.string.ai_search_discovery_row_location_text, title))
                } ?: it
            }
            // lastValidLocationTitle changes only when the current title is usable, so an address
            // pick keeps the previous city-level title.
            current.copy(
                discoveryRowModel = updatedCard,
                lastValidLocationTitle = if (hasCurrentLocation) currentTitle else current.lastValidLocationTitle
            )
        }
        // Exposure is tracked on every call while AI search is available, including each call from
        // onTabChanged.
        if (aiSearchUiState.value.isAiSearchAvailable) {
            aiSearchAnalyticsTrackingUseCase.track(AiSearchTracking(action = Action.AI_SEARCH_EXPOSURE, event = "search"))
            mutableUiState.update { it.copy(aiSearchState = aiSearchUiState.value) }
        }
        // Only initialize passes true. This seeds the AI filters and their UI model from
        // SearchManager's current filters.
        if (firstRun) {
            val filters = searchManager.state.value.filters
            aiSearchUiState.update { currentState ->
                currentState.copy(
                    searchFilters = filters,
                    aiFilters = aiSearchFiltersUiModelMapper.mapFilters(filters)
                )
            }
            if (aiSearchUiState.value.isAiSearchAvailable) mutableUiState.update { it.copy(aiSearchState = aiSearchUiState.value) }
        }
    }

    /**
     * Reads the stored dismissal. When dismissed, the row model is cleared.
     */
    private fun initializeDiscoveryRowDismissedState() {
        safeLaunch {
            val dismissed = aiSearchDiscoveryRowPreferences.getDismissed()
            aiSearchUiState.update {
                it.copy(
                    discoveryCardDismissed = dismissed,
                    discoveryRowModel = when {
                        dismissed -> null
                        else -> it.discoveryRowModel
                    }
                )
            }
            // mutableUiState changes only while AI search is available, and it is set to null when
            // the row was dismissed.
            if (aiSearchUiState.value.isAiSearchAvailable) {
                mutableUiState.update {
                    it.copy(
                        aiSearchState = when {
                            dismissed -> null
                            else -> aiSearchUiState.value
                        }
                    )
                }
            }
        }
    }

    /**
     * Maps the stored status to a tab. first throws NoSuchElementException when no configured tab
     * matches that status.
     */
    private fun selectInitialTab() {
        // Select the tab based on current search input filters
        val search = searchManager.state.value
        val status = search.filters.searchPropertyStatusMode
        val propertyStatus = searchPropertyStatusMapper.toAutoCompleteTab(status)
        getAutoCompleteTabBarConfigUseCase()
            .tabItems
            .first { it.type == propertyStatus }
            .also { tabItem ->
                val searchPropertyStatus = toPropertyStatus(tabItem.type)
                val request = LocationAutoCompleteSuggestionRequest(
                    searchText = EMPTY_STRING,
                    searchPropertyStatus = searchPropertyStatus
                )
                // In this class, isAiSearchAvailable in aiSearchUiState is set only here. Later
                // tab changes do not recompute it.
                val isAiSearchAvailable = aiSearchAvailabilityUseCase.isAiSearchAvailable(request)
                aiSearchUiState.update { it.copy(isAiSearchAvailable = isAiSearchAvailable) }
                // Availability is stored before onTabChanged runs, so the tab change and the later
                // refresh read the new value.
                onTabChanged(tabItem)
            }
    }

    /**
     * Call once when the screen opens. The steps below depend on each other: the tab has to be
     * chosen before the AI location refresh and the saved-search load.
     */
    fun initialize(onAddressSearch: (AutoCompleteSectionLocationInfo) -> Unit, openCommuteOnStart: Boolean) {
        safeLaunch {
            // A new session id is issued each time the screen opens.
            sessionIdFlow.emit(UUID.randomUUID().toString())
        }
        // 0. Init suggestion collection text
        currentSearchText = searchManager.state.value.location.locationTitle

        // 1. Set initial search text
        suggestionRequest.value = suggestionRequest.value.copy(
            searchText = currentSearchText
        )
        // 2. Read persisted search state to select the correct tab
        selectInitialTab()

        // firstRun is true here, so the AI filters are seeded from SearchManager.
        refreshAiSearchLocation(true)

        // 3. Initialize discovery card and ai state
        initializeDiscoveryRowDismissedState()

        // 4. Load saved search data
        loadSavedSearches()

        // Assigned after the other setup steps; until this line the no-op default is in place.
        this.onAddressSearch = onAddressSearch
        // Lets the caller open the commute dialog right away.
        if (openCommuteOnStart) {
            setDialogsState(AutoCompleteDialogsState.CommuteDialog)
        }
    }

    companion object {

        private const val EMPTY_STRING = ""

    }
}
