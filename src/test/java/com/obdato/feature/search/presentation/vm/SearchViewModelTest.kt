/*
 * Tests the Search tab view model through a real SearchManagerImpl. The manager's home search
 * always succeeds with two homes and records each SearchInput it receives. After initialize(), a
 * navigation target replayed on a shared flow starts a search for Austin. The card wrapper turns
 * each result into a card that carries only its id. The manager and view model both run on
 * Dispatchers.Main.immediate, so idling the main looper after each step settles the state the test
 * reads.
 */
package com.obdato.feature.search.presentation.vm

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardModel
import com.belvelix.realtor.common.ui.components.uimodels.PropertyCardStyle
import com.belvelix.realtor.functional.navigation.NavigationTarget
import com.belvelix.realtor_core.settings.Settings
import com.obdato.feature.search.domain.usecase.GenerateCombinedItemsUseCaseImpl
import com.obdato.feature.search.domain.usecase.GetSearchLocationTextUseCaseImpl
import com.obdato.feature.search.presentation.model.states.SearchResultContainerState
import com.obdato.feature.search.presentation.util.BannerAdsUtil
import com.obdato.functional.ads.domain.SrpAdsIndexConstants
import com.obdato.functional.ads.domain.model.BannerAdState
import com.obdato.functional.deeplink.search.util.SharedDeepLinkHolder
import com.obdato.functional.search_business.data.db.migration.worker.SearchDatabaseMigrationState
import com.obdato.functional.search_business.domain.SearchManagerImpl
import com.obdato.functional.search_business.domain.model.PropertyCardEventResultState
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.SearchLocationInfo
import com.obdato.functional.search_business.domain.model.SearchLocationInput
import com.obdato.functional.search_business.domain.model.SearchProperty
import com.obdato.functional.search_business.domain.model.SearchResult
import com.obdato.functional.search_business.domain.usecase.PerformHomeSearchUseCase
import com.obdato.functional.search_business.domain.usecase.RefreshSavedSearchesUseCase
import com.obdato.functional.search_business.domain.usecase.SavedSearchInputCheckerUseCase
import com.obdato.functional.search_business.navigation.data.IntentDestination
import com.obdato.functional.search_business.navigation.target.SRPNavigationTarget
import com.obdato.functional.search_business.navigation.util.SharedSearchIntentHolder
import com.obdato.functional.search_business.property_card.domain.PropertyCardUseCaseWrapper
import com.obdato.functional.search_business.property_card.internal.PropertyCardUseCaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.unused

/** A location searched on the Search tab runs through the search manager, and the view model shows its homes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    /**
     * Only the title, city and state code are set. The title is what the test later reads back
     * from the recorded search.
     */
    private val austin = SearchInput(
        location = SearchLocationInput(
            locationInfo = SearchLocationInfo(city = "Austin", stateCode = "TX"),
            locationTitle = "Austin, TX",
        ),
    )
    /**
     * Every SearchInput the manager searched, in order.
     */
    private val searched = mutableListOf<SearchInput>()
    /**
     * Count and total are 12 although only two results are listed. The state is compared with this
     * same object, so the numbers just carry through.
     */
    private val homes = SearchResult(results = listOf(SearchProperty("home-1"), SearchProperty("home-2")), count = 12, total = 12)
    /**
     * The save-search check always answers false.
     */
    private val manager = SearchManagerImpl(
        object : PerformHomeSearchUseCase {
            // Returns the same homes for any input, ignoring isSaveSearchDrawQuery, and records
            // the input.
            override suspend fun performHomeSearch(searchInput: SearchInput, isSaveSearchDrawQuery: Boolean) =
                Result.success(homes).also { searched += searchInput }
        },
        object : SavedSearchInputCheckerUseCase {
            override suspend fun check(searchInput: SearchInput) = Result.success(false)
        },
        unused(), unused(), unused(), Dispatchers.Main.immediate,
        unused(mapOf("getState" to MutableStateFlow(SearchDatabaseMigrationState.Success))),
        unused(mapOf("makeNewUuid" to "search-1")), unused(),
    )
    /**
     * With replay 1, tryEmit succeeds even without a subscriber, and the target is still delivered
     * to one that subscribes later.
     */
    private val pendingNavigation = MutableSharedFlow<NavigationTarget>(replay = 1)
    /**
     * createPropertyCardModel makes one card per property, keeping only its id. Its other members
     * do nothing.
     */
    private val cards = object : PropertyCardUseCaseWrapper {
        override suspend fun createPropertyCardModel(
            searchProperties: List<SearchProperty>,
            propertyCardStyle: PropertyCardStyle,
            eventResultState: PropertyCardEventResultState,
            isUserConnectedToRmnAgent: Boolean,
        ) = PropertyCardUseCaseResult.Success(searchProperties.map { PropertyCardModel(propertyId = it.propertyId) })
        override fun updateSavedState(searchResults: List<SearchProperty>, selectedPropertyCard: PropertyCardModel, isSaved: Boolean) = emptyFlow<Nothing>()
        override suspend fun updateSearchResults(selectedPropertyCard: PropertyCardModel, searchResults: List<SearchProperty>) = Unit
        override fun observeEvents() = emptyFlow<PropertyCardEventResultState>()
    }
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The result map for collaborators whose invoke is read as an empty flow.
     */
    private val none = mapOf("invoke" to emptyFlow<Any>())
    /**
     * The manager is also passed to BannerAdsUtil, so both read the same search. Settings is built
     * over the test context.
     */
    private val viewModel = SearchViewModel(
        manager, unused(mapOf("getPendingNavigationTarget" to pendingNavigation)), unused(mapOf("getPills" to emptyFlow<Any>())), unused(),
        unused(mapOf("getSortOptionLabel" to "")),
        unused(mapOf("getState" to MutableStateFlow(BannerAdState()), "getIndexConstants" to SrpAdsIndexConstants())),
        BannerAdsUtil(manager), unused(),
        object : RefreshSavedSearchesUseCase { override suspend fun refresh() = Result.success(true) },
        unused(), cards, Dispatchers.Main.immediate, context, unused(), unused(), SharedDeepLinkHolder(), unused(),
        SharedSearchIntentHolder(), unused(), unused(), unused(), unused(), unused(), unused(), Settings(context),
        unused(none), unused(), unused(), unused(), unused(), unused(), unused(), GetSearchLocationTextUseCaseImpl(),
        unused(none), unused(none), unused(), unused(none), unused(), unused(), unused(), unused(), unused(), unused(),
        GenerateCombinedItemsUseCaseImpl(), unused(), unused(), unused(), unused(), unused(none), unused(), unused(),
        unused(none), unused(mapOf("invoke" to flowOf(null))), unused(), unused(), unused(),
    )

    @Test
    fun aSearchedLocationShowsItsHomes() {
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        // Initialized and idled before the emit, so the view model is already set up when the
        // target arrives.
        viewModel.initialize()
        idle()

        // A target from an intent, pointing at the search results for Austin.
        pendingNavigation.tryEmit(SRPNavigationTarget.FromIntent(IntentDestination.SRP(austin)))
        idle()

        // Exactly one search ran, and it was for Austin.
        assertEquals(listOf("Austin, TX"), searched.map { it.location.locationTitle })
        val state = viewModel.uiState.value
        // The container holds the very SearchResult the manager returned.
        assertEquals(SearchResultContainerState.Success(homes), state.searchResultContainerState)
        // The cards follow the result order, one per home.
        assertEquals(
            listOf("home-1", "home-2"),
            (state.propertyCardContainer as PropertyCardUseCaseResult.Success).propertyCardModelList.map { it.propertyId },
        )
        // Set once the first page of results has arrived.
        assertEquals(true, state.firstPageLoaded)
    }
}
