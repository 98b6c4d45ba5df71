/*
 * Tests the commute dialog's view model, which pairs a picked place with a travel time and emits
 * events when asked to build the filter. The first test builds it by hand over a search manager on
 * a fresh SearchInput. Its predictions never emit, and its place-details lookup always returns one
 * fixed address and coordinate. The second test takes the view model from the app's graph through
 * a harness activity. Both tests collect from a scope on Dispatchers.Main.immediate and cancel
 * that scope before asserting.
 */
package com.obdato.feature.search.presentation.vm

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.belvelix.androidtest.activity.TestHarnessActivity
import com.belvelix.realtor.start.StartTest
import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.feature.search.domain.usecase.GetCommuteOptionsUseCaseImpl
import com.obdato.feature.search.presentation.model.events.CommuteEvents
import com.obdato.feature.search.presentation.model.events.CommuteUiEvents
import com.obdato.feature.search.presentation.model.states.SearchLocationPredictionsContainerState
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction
import com.obdato.functional.search_business.domain.model.CommuteSearch
import com.obdato.functional.search_business.domain.model.Coordinate
import com.obdato.functional.search_business.domain.model.LocationAutoCompleteSuggestionRequest
import com.obdato.functional.search_business.domain.model.PlaceDetails
import com.obdato.functional.search_business.domain.model.SearchInput
import com.obdato.functional.search_business.domain.model.commute.CommuteTimeOptions
import com.obdato.functional.search_business.domain.usecase.GetLocationPredictionsUseCase
import com.obdato.functional.search_business.domain.usecase.GetPlaceDetailsPredictionsUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.idleUntil
import testsupport.searchManagerOver

/** Picking a place and a travel time builds the commute search; without a place it is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommuteViewModelTest {

    /**
     * The commute options use case gets the same manager, so both read one shared search state.
     */
    private val searchManager = searchManagerOver(MutableStateFlow(SearchInput()))
    private val viewModel = CommuteViewModel(
        searchManager,
        GetCommuteOptionsUseCaseImpl(searchManager),
        object : GetLocationPredictionsUseCase {
            // Emits nothing, so no predictions ever reach the first test.
            override suspend fun getLocationPredictions(request: Flow<LocationAutoCompleteSuggestionRequest>) =
                emptyFlow<Result<List<AutoCompletePrediction>>>()
        },
        object : GetPlaceDetailsPredictionsUseCase {
            // Answers for whatever place id is asked. The expected CommuteSearch below reuses this
            // address and coordinate.
            override suspend fun getPlaceDetailsPredictions(placeId: String) =
                flowOf(Result.success(PlaceDetails(placeId, "12 Elm St, Austin", location = Coordinate(30.27, -97.74))))
        },
    )

    @Test
    fun aPickedPlaceAndTimeBuildTheCommuteSearch() {
        val events = mutableListOf<CommuteEvents>()
        // Main.immediate runs the collectors at once on the Robolectric main thread. Anything they
        // post later is run by idling the looper.
        val screen = CoroutineScope(Dispatchers.Main.immediate)
        // The empty collector only subscribes to uiState. Events are gathered separately below.
        screen.launch { viewModel.uiState.collect {} }
        screen.launch { viewModel.events.collect { events += it } }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()

        // Asked to build before any place is picked.
        viewModel.onUiEvent(CommuteUiEvents.BuildCommuteFilter)
        idle()
        // With no location, the build emits only the error event and no search.
        assertEquals(listOf(CommuteEvents.OnSearchCommuteError), events)

        // Picking the prediction triggers the place-details lookup, which supplies the address and
        // coordinate.
        viewModel.onUiEvent(CommuteUiEvents.OnLocationSelected(AutoCompletePrediction("place-1")))
        // 40 minutes corresponds to COMMUTE_40_MINUTES in the expected search.
        viewModel.onUiEvent(CommuteUiEvents.OnCommuteOptionSelected(CommuteModel(timeInMinutes = 40)))
        viewModel.onUiEvent(CommuteUiEvents.BuildCommuteFilter)
        idle()
        // Cancelled before asserting, so no further events can be appended to the list.
        screen.cancel()

        // The events accumulate across the test. The earlier error stays first, then the build
        // emits BuildCommuteFilter followed by the search. Traffic is false because it was never
        // toggled.
        assertEquals(
            listOf(
                CommuteEvents.OnSearchCommuteError,
                CommuteEvents.BuildCommuteFilter,
                CommuteEvents.OnSearchButtonClicked(
                    CommuteSearch(
                        coordinate = Coordinate(30.27, -97.74),
                        address = "12 Elm St, Austin",
                        isTrafficIncluded = false,
                        selectedTimeOption = CommuteTimeOptions.COMMUTE_40_MINUTES,
                    )
                ),
            ),
            events,
        )
    }

    /**
     * The dialog's view model from the app's graph asks the Places client for the typed destination;
     * with no network here its failure is shown as the predictions' error and the dialog stays up.
     */
    @Test
    @Config(application = StartTest.StartedApplication::class)
    fun theGraphsPlacesClientIsAskedForTheTypedDestination() {
        // setup() moves the harness activity to resumed, so ViewModelProvider can build the view
        // model with the activity's factory.
        val host = Robolectric.buildActivity(TestHarnessActivity::class.java).setup().get()
        val commute = ViewModelProvider(host)[CommuteViewModel::class.java]
        val screen = CoroutineScope(Dispatchers.Main.immediate)
        screen.launch { commute.uiState.collect {} }
        commute.onUiEvent(CommuteUiEvents.OnPerformAutoCompleteSearch("Congress Avenue"))
        val looper = shadowOf(Looper.getMainLooper())
        // Advances the main looper's clock by 300 ms, so work scheduled with a delay up to that
        // long runs before the wait below.
        looper.idleFor(Duration.ofMillis(300))
        // Waits until the prediction state leaves Init, that is, until the request has returned or
        // failed.
        idleUntil { commute.uiState.value.searchLocationPredictionState !is SearchLocationPredictionsContainerState.Init }
        screen.cancel()

        // No network reaches the client in this test, so the predictions end in Error.
        assertTrue(commute.uiState.value.searchLocationPredictionState is SearchLocationPredictionsContainerState.Error)
        // The typed text stays in the state after the failure.
        assertEquals("Congress Avenue", commute.uiState.value.searchAutoCompleteText)
    }
}
