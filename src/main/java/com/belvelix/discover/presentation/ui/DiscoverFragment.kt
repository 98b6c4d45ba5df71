/*
 * Hosts the discover screen in a Compose view and turns one-off navigation events from two
 * activity-scoped view models into platform actions: custom tabs, activity starts, and a
 * registration launch whose result is reported back. The discover feed reloads on every resume,
 * while the preferences check-in section loads once per view creation. Event collectors are
 * started in onViewCreated and are tied to the view lifecycle, so they stop when the view is
 * destroyed and start again with a new view.
 */
package com.belvelix.discover.presentation.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belvelix.discover.R
import com.belvelix.discover.presentation.ui.screen.DiscoverScreen
import com.belvelix.discover.presentation.ui.state.DiscoverViewAction
import com.belvelix.discover.presentation.ui.state.DiscoverViewEvent
import com.belvelix.discover.presentation.viewmodel.DiscoverViewModel
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferenceCheckInViewAction
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInSearchingLocationState
import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInViewEvent
import com.obdato.component.preferences_checkin.presentation.vm.PreferencesCheckInViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment() {

    /**
     * Scoped to the host activity, so state and pending events survive this fragment being
     * recreated and are shared with other fragments of that activity.
     */
    private val viewModel: DiscoverViewModel by activityViewModels()
    private val preferencesCheckInViewModel: PreferencesCheckInViewModel by activityViewModels()

    // After a successful registration, refresh the saved-search state and move on to the next question
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The saved-search state is refreshed before the next question is requested. Any other
            // result code, such as a cancelled registration, leaves the check-in where it was.
            preferencesCheckInViewModel.updateSaveSearchActiveState()
            preferencesCheckInViewModel.handleAction(PreferenceCheckInViewAction.OnToNextQuestion())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment, so the composition is released when the fragment's view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                DiscoverScreen(viewModel, preferencesCheckInViewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the activities and custom tabs started
        // below, so the feed is refreshed each time the user comes back.
        viewModel.loadDiscoverFeed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so a recreated view requests the section again.
        preferencesCheckInViewModel.loadPreferencesCheckInSection()

        collectPreferencesCheckInUiEvents()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection pauses below STARTED. Any event type other than the four checked here
                // is ignored.
                viewModel.uiEvent.collectLatest { event ->
                    if (event is DiscoverViewEvent.DirectToWeb) {
                        openCustomTab(event.url)
                    } else if (event is DiscoverViewEvent.DirectToLDP) {
                        startIntent(event.intent)
                    } else if (event is DiscoverViewEvent.DirectToNotifications) {
                        startIntent(event.intent)
                    } else if (event is DiscoverViewEvent.DirectToMortgageCalculator) {
                        startIntent(event.intent)
                    }
                }
            }
        }

        // Started last, after the other collectors are launched in the same view lifecycle scope.
        setupClaimHomeParityIsLoginCancelledStateObserver()
    }

    private fun collectPreferencesCheckInUiEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the fragment's own lifecycle at the default STARTED level, while the enclosing
            // scope belongs to the view, so the view's destruction still cancels the collection.
            preferencesCheckInViewModel.uiEvent.flowWithLifecycle(
                lifecycle,
            ).collectLatest { event ->

                if (event is PreferencesCheckInViewEvent.DirectToRegistration) {
                    // Goes through the result launcher so that the registration outcome reaches
                    // the callback on the launcher field.
                    launchActivityResult(event.intent)
                } else if (event is PreferencesCheckInViewEvent.ShowLocationSearch) {
                    showLocationSearch()
                } else if (event is PreferencesCheckInViewEvent.RetrieveCurrentLocation) {
                    onCurrentLocationClick()
                }
            }
        }
    }

    private fun openCustomTab(url: String) {
        // The toolbar colour comes from a resource, so it follows the resource qualifiers of the
        // current configuration.
        val colorInt: Int =
            ResourcesCompat.getColor(requireContext().resources, R.color.custom_tab_toolbar, null)
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .build()
        val intent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .build()
        // The string is parsed without validation, and the custom tab opens whatever URI results.
        intent.launchUrl(requireContext(), Uri.parse(url))
    }

    private fun setupClaimHomeParityIsLoginCancelledStateObserver() {
        // Collection runs on the fragment view's lifecycle, and only while RESUMED.
        // Each resume restarts the collection, and the state flow hands its current value again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.claimHomeState
                    .collectLatest { isLoginCancelled ->
                        if (isLoginCancelled == true && viewModel.isClaimHomeFlowEnabled()) {
                            // The notifications action is sent first, then the claim-home flow is
                            // stopped and started again, in that order.
                            viewModel.onViewAction(DiscoverViewAction.NotificationsClick)
                            viewModel.stopClaimHomeFlow()
                            viewModel.startClaimHomeFlow()
                        }
                    }
            }
        }
    }

    private fun showLocationSearch() {
        preferencesCheckInViewModel
            .setSearchingLocationState(PreferencesCheckInSearchingLocationState.AutoComplete)
    }

    private fun startIntent(intent: Intent) {
        // Starts the activity through the host activity rather than through the fragment.
        requireActivity().startActivity(intent)
    }

    private fun launchActivityResult(intent: Intent) {
        activityResultLauncher.launch(intent)
    }

    /**
     * Sets the same searching-location state as showLocationSearch, but with the current-location
     * mode instead of autocomplete.
     */
    private fun onCurrentLocationClick() {
        preferencesCheckInViewModel
            .setSearchingLocationState(
                PreferencesCheckInSearchingLocationState.CurrentLocation,
            )
    }
}
