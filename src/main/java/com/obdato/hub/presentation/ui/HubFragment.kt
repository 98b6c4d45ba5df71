/*
 * Hosts the hub's root Compose screen and turns the hub view model's navigation states into
 * actions. Address search and my-home states are passed to the activity-scoped search view model,
 * while tour states start activities and then send ShowLandingScreen back. Outside composition,
 * onResume forwards a destination taken from the injected holder, and a flow from the search view
 * model triggers a return to the landing screen.
 */
package com.obdato.hub.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belvelix.myhome.presentation.model.events.SearchActivityMyHomeUiEvent
import com.belvelix.myhome.viewmodel.SearchActivityMyHomeViewModel
import com.belvelix.realtor.functional.navigation.model.HubDestination
import com.belvelix.realtor.functional.navigation.model.SharedHubDestinationHolder
import com.belvelix.realtor_core.models.TourNavigationSource
import com.obdato.hub.presentation.model.events.HubRootUiEvent
import com.obdato.hub.presentation.model.states.HubRootUiState
import com.obdato.hub.presentation.ui.screen.HubRootPane
import com.obdato.hub.presentation.vm.HubRootViewModel
import com.obdato.tours.presentation.ui.activity.TourDetailActivity
import com.obdato.tours.presentation.ui.activity.ToursActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class HubFragment : Hilt_HubFragment() {

    companion object

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance, while
     * hubRootViewModel lives only as long as this fragment.
     */
    private val searchActivityMyHomeViewModel: SearchActivityMyHomeViewModel by activityViewModels()
    private val hubRootViewModel: HubRootViewModel by viewModels()

    @Inject
    lateinit var sharedHubDestinationHolder: SharedHubDestinationHolder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle owner is destroyed, tying it to the
        // fragment view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Collects only while the view lifecycle is at least started.
            val uiState by hubRootViewModel.uiState.collectAsStateWithLifecycle()

            when (val state = uiState) {
                is HubRootUiState.NavigatingToAddressSearch -> {
                    searchActivityMyHomeViewModel.onEvent(
                        SearchActivityMyHomeUiEvent.ShowSearchScreen(compareAgents = false)
                    )
                }

                is HubRootUiState.NavigatingToMyHome -> {
                    searchActivityMyHomeViewModel.onEvent(
                        SearchActivityMyHomeUiEvent.ShowMyHomeScreen(addressSlug = state.addressSlug)
                    )
                }

                is HubRootUiState.NavigatingToTours -> {
                    ToursActivity.start(requireContext())
                    // Starts the activity during composition, then immediately asks for the
                    // landing screen so the state moves away from this branch.
                    hubRootViewModel.onEvent(HubRootUiEvent.ShowLandingScreen)
                }

                is HubRootUiState.NavigatingToTourWebView -> {
                    // Keyed on the state, so the launch runs once per distinct tour state and is
                    // cancelled if that state leaves composition first.
                    LaunchedEffect(state) {
                        TourDetailActivity.start(
                            context = requireContext(),
                            tourId = state.tourId,
                            tourDate = state.tourDate,
                            navigationSource = TourNavigationSource.HUB
                        )
                        // Waits 100 milliseconds after starting the activity before asking for the
                        // landing screen.
                        delay(100)
                        hubRootViewModel.onEvent(HubRootUiEvent.ShowLandingScreen)
                    }
                }

                else -> {
                    // No action needed for other states
                }
            }

            HubRootPane(
                model = hubRootViewModel,
                searchViewModel = searchActivityMyHomeViewModel,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume: a TourDetail destination becomes NavigateToTourWebView with its
        // tourId, and null changes nothing.
        when (val dest = sharedHubDestinationHolder.consumeAndClear()) {
            is HubDestination.TourDetail -> hubRootViewModel.onEvent(HubRootUiEvent.NavigateToTourWebView(dest.tourId))
            null -> Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emitted values are ignored, and each one only triggers navigateBackToLanding; collection
        // stops when the view is destroyed.
        searchActivityMyHomeViewModel.hubLandingEventsFlow
            .onEach { navigateBackToLanding() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateBackToLanding() {
        // Acts on the activity's fragment manager first, then on this fragment's parent manager;
        // the commit and pops run asynchronously, and each pop is skipped when its back stack is
        // empty.
        val fm = requireActivity().supportFragmentManager

        // Remove MyHomeFragment directly
        fm.findFragmentByTag("MyHomeFragment")?.let { myHomeFragment ->
            fm.beginTransaction().remove(myHomeFragment).commit()
        }

        // Also pop the back stack
        fm.backStackEntryCount.takeIf { it > 0 }?.let {
            fm.popBackStack()
        }
        parentFragmentManager.takeIf { it.backStackEntryCount > 0 }?.popBackStack()

        // Resets the hub view model to its landing state after the fragment clean-up is queued.
        hubRootViewModel.onEvent(HubRootUiEvent.ShowLandingScreen)
    }
}
