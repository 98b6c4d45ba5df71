/*
 * Tests the location autocomplete view model against the app's suggestion repository on the stub
 * server. The saved and recent lists and the current-location request are replaced by fixed
 * objects. open() wires the view model, subscribes to uiState in screen, initializes it with a
 * callback that collects address picks, and idles. Each test then sends UI events and reads the
 * shared search flow, which the search manager writes to. The screen scope is cancelled after
 * every test.
 */
package com.obdato.feature.search.presentation.vm

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.obdato.feature.search.domain.mapper.SearchPropertyStatusMapper
import com.obdato.feature.search.domain.usecase.GetAutoCompleteTabBarConfigUseCaseImpl
import com.obdato.feature.search.domain.usecase.RentFiltersRetentionHolder
import com.obdato.feature.search.domain.usecase.RestoreRentFiltersUseCaseImpl
import com.obdato.feature.search.domain.usecase.SaveRentFiltersUseCaseImpl
import com.obdato.feature.search.presentation.model.events.SearchLocationAutoCompleteUiEvent
import com.obdato.feature.search.presentation.model.mapper.AiSearchFiltersUiModelMapper
import com.obdato.feature.search.presentation.model.states.SearchLocationAutoCompleteResultContainerState
import com.obdato.feature.search.presentation.model.searchLocationAutoComplete.SearchLocationAutoCompleteTabBarType
import com.obdato.functional.search_business.domain.SearchManager
import com.obdato.functional.search_business.domain.model.SearchFilters
import com.obdato.functional.search_business.domain.model.SearchPropertyStatus
import com.obdato.feature.search.domain.mapper.quickfilters.SearchFiltersToAppliedFiltersMapper
import com.obdato.functional.search_business.data.internal.LocationSuggestionRepositoryImpl
import com.obdato.functional.search_business.domain.events.handler.analytics.mapper.SearchInputAnalyticsMapper
import com.obdato.functional.search_business.domain.internal.AutoCompleteSectionUseCaseImpl
import com.obdato.functional.search_business.domain.internal.AutoCompleteUseCaseImpl
import com.obdato.functional.search_business.domain.internal.mapper.AutoCompleteSectionMapper
import com.obdato.functional.search_business.domain.internal.mapper.LocationSuggestionMapper
import com.obdato.functional.search_business.domain.model.AutoCompleteSectionLocationInfo
import com.obdato.functional.search_business.domain.model.LocationSuggestionAreaType
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchMetadata
import com.obdato.functional.search_business.domain.model.SearchRecord
import com.obdato.functional.search_business.domain.model.analytics.SearchCategory
import com.obdato.functional.search_business.domain.recent_search.RecentSearchManager
import com.obdato.functional.search_business.domain.usecase.GetLatestSavedSearchUseCase
import com.obdato.functional.search_business.domain.usecase.ai_search.AiSearchDiscoveryRowPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.searchManagerOver
import testsupport.stubNetworking
import testsupport.unused
import testsupport.useStubServer

/**
 * Text typed into the location box brings the server's suggestions, grouped by kind, and
 * picking a place makes it the search's location (an address with a listing id goes to the
 * address search instead); a saved or recent search picked from the lists comes back as the
 * search, marked by the list it came from, and the current location searches for what the picked
 * tab offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchLocationAutoCompleteViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The search state the manager reads and writes. Tests check the location and metadata the
     * view model leaves here.
     */
    private val search = MutableStateFlow(SearchInput())
    /**
     * The saved and recent records differ only in associatedMemberId, which shows which of them
     * became the search.
     */
    private val saved = SearchRecord(1, SearchMetadata(), SearchInput(metadata = SearchMetadata(associatedMemberId = "saved")))
    private val recent = SearchRecord(2, SearchMetadata(), SearchInput(metadata = SearchMetadata(associatedMemberId = "recent")))
    /**
     * The scope that collects uiState. It is cancelled in stop() so collection does not outlive
     * the test.
     */
    private val screen = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * The property status of each current-location request, in call order.
     */
    private val currentLocationSearches = mutableListOf<SearchPropertyStatus?>()
    /**
     * Delegates to a manager over search, except that current-location requests are only recorded.
     */
    private val searchManager = object : SearchManager by searchManagerOver(search) {
        override suspend fun requestCurrentLocationSearch(filters: SearchFilters) {
            currentLocationSearches += filters.searchPropertyStatusMode
        }
    }

    @After
    fun stop() {
        screen.cancel()
    }

    /**
     * The view model over the app's suggestion client as the dialog opens it, on the environment setting's endpoint:
     * the parser URLs it builds, https on the endpoint's host, reach the stub server over TLS.
     */
    private fun open(picked: MutableList<AutoCompleteSectionLocationInfo>): SearchLocationAutoCompleteViewModel {
        // Called before stubNetworking so that the suggestion repository reaches the stub server.
        useStubServer(context)
        val networking = stubNetworking(context)
        // One holder is shared by the save and restore use cases, so a restore returns what was
        // saved.
        val rentFilters = RentFiltersRetentionHolder()
        val viewModel = SearchLocationAutoCompleteViewModel(
            AutoCompleteUseCaseImpl(LocationSuggestionMapper(), LocationSuggestionRepositoryImpl(networking, Gson(), unused()), Dispatchers.IO),
            AutoCompleteSectionUseCaseImpl(AutoCompleteSectionMapper(), Dispatchers.Unconfined),
            GetAutoCompleteTabBarConfigUseCaseImpl(),
            object : GetLatestSavedSearchUseCase {
                // Returns the single saved record for any limit, so savedSearchList holds exactly
                // one entry.
                override suspend fun getLatestSavedSearches(limit: Int) = Result.success(listOf(saved))
            },
            object : RecentSearchManager by unused() {
                // Returns the single recent record for any limit, so recentSearchList holds
                // exactly one entry.
                override suspend fun getRecentSearches(limit: Int?) = listOf(recent)
            },
            searchManager,
            SearchPropertyStatusMapper(),
            unused(),
            unused(),
            unused(),
            unused(),
            AiSearchFiltersUiModelMapper(unused(), SearchFiltersToAppliedFiltersMapper(unused(), unused(), unused(), unused())),
            object : AiSearchDiscoveryRowPreferences {
                // The discovery row never counts as dismissed, and dismissing it is ignored.
                override suspend fun getDismissed() = false
                override suspend fun setDismissed(dismissed: Boolean) = Unit
            },
            SaveRentFiltersUseCaseImpl(rentFilters),
            RestoreRentFiltersUseCaseImpl(rentFilters),
            SearchInputAnalyticsMapper(unused(), { null }),
        )
        screen.launch { viewModel.uiState.collect {} }
        // The callback receives picks that go to the address search. With openCommuteOnStart
        // false, the commute dialog is not opened.
        viewModel.initialize({ picked += it }, openCommuteOnStart = false)
        // After this idle the saved and recent lists are in the state, which the second test reads
        // right after open.
        idle()
        return viewModel
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun typedTextGivesSuggestionsAndAPickedOneBecomesTheSearchLocation() {
        val picked = mutableListOf<AutoCompleteSectionLocationInfo>()
        val viewModel = open(picked)

        // The suggestion use case runs on Dispatchers.IO, so the test waits for Success instead of
        // idling once.
        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnPerformAutoCompleteSearch("Austin"))
        idleUntil { viewModel.uiState.value.searchLocationAutoCompleteResultContainerState is SearchLocationAutoCompleteResultContainerState.Success }
        // Suggestions come grouped into sections. flatMap joins the groups so the city can be
        // found by its text.
        val city = (viewModel.uiState.value.searchLocationAutoCompleteResultContainerState as SearchLocationAutoCompleteResultContainerState.Success).results
            .flatMap { it.locationInfo }.first { it.suggestedText == "Austin, TX" }

        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked(city, 0))
        idle()

        // A place is searched; only an address with a listing id goes to the screen's address search.
        assertEquals(emptyList<AutoCompleteSectionLocationInfo>(), picked)
        // The location the pick wrote into the shared search.
        val location = search.value.location
        // Title, city, state code and slug expected from the picked "Austin, TX" suggestion.
        assertEquals(
            listOf("Austin, TX", "Austin", "TX", "Austin_TX"),
            listOf(location.locationTitle, location.locationInfo.city, location.locationInfo.stateCode, location.locationInfo.slugId),
        )
        // An ADDRESS entry with an mprId, the case that goes to the callback instead of the
        // search.
        val address = AutoCompleteSectionLocationInfo("1 Main St, Austin, TX", LocationSuggestionAreaType.ADDRESS, mprId = "1234")
        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnSuggestedLocationClicked(address, 0))
        idle()
        // The callback has received exactly this address.
        assertEquals(listOf(address), picked)
        // The search location is left as the city picked before.
        assertEquals("Austin, TX", search.value.location.locationTitle)
    }

    @Test
    fun theListsAndTheCurrentLocationBelowTheBoxRunTheirSearches() {
        val viewModel = open(mutableListOf())
        // A snapshot of the state after open. Its lists and tab bar config supply the items the
        // events below refer to.
        val state = viewModel.uiState.value

        // Picking the saved search makes it the search, tagged SAVED_SEARCH.
        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnRecentSavedSearchClicked(state.savedSearchList.single()))
        idle()
        assertEquals("saved" to SearchCategory.SAVED_SEARCH, search.value.metadata?.let { it.associatedMemberId to it.searchCategory })

        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnRecentSavedSearchClicked(state.recentSearchList.single()))
        idle()
        // Picking the recent search replaces it, now tagged RECENT_SEARCH.
        assertEquals("recent" to SearchCategory.RECENT_SEARCH, search.value.metadata?.let { it.associatedMemberId to it.searchCategory })

        // The current location searches for what the picked tab offers.
        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnCurrentLocationClicked)
        // Switching to the RENT tab between the two current-location clicks.
        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnTabChanged(
            state.tabBarConfig.tabItems.single { it.type == SearchLocationAutoCompleteTabBarType.RENT }))
        viewModel.onUiEvent(SearchLocationAutoCompleteUiEvent.OnCurrentLocationClicked)
        idle()
        // The click on the default tab asked for FOR_SALE, and the click after switching to RENT
        // asked for FOR_RENT.
        assertEquals(listOf(SearchPropertyStatus.FOR_SALE, SearchPropertyStatus.FOR_RENT), currentLocationSearches)
    }
}
