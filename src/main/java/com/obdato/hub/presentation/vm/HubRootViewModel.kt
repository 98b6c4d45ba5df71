package com.obdato.hub.presentation.vm

import androidx.lifecycle.ViewModel
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.obdato.functional.agent.domain.model.AnalyticsData
import com.obdato.functional.agent.domain.usecase.TrackRmnAnalyticsUseCase
import com.obdato.hub.presentation.model.events.HubRootUiEvent
import com.obdato.hub.presentation.model.states.HubRootUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Main hub root view model that manages UI state and events for the entire Hub feature.
 * Handles navigation between different screens and agent details management.
 * Uses sealed class state machine for type-safe UI state handling.
 */
@HiltViewModel
class HubRootViewModel @Inject constructor(private val trackRmnAnalyticsUseCase: TrackRmnAnalyticsUseCase) : ViewModel() {
    /**
     * Starts on the main content, so the first composition shows the hub pane.
     */
    private val mutableUiState = MutableStateFlow<HubRootUiState>(HubRootUiState.DisplayingContent())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Reset UI to main content state when returning from agent details pane.
     */
    private fun resetFromAgentDetails() {
        // NavigateBack acts only from agent details. In any other state it is ignored, so a back
        // event cannot clear a pending navigation state.
        if (mutableUiState.value is HubRootUiState.DisplayingAgentDetails) {
            mutableUiState.value = HubRootUiState.DisplayingContent()
        }
    }

    /**
     * Track analytics for upcoming tour card click, with the tour ID as tour_uid.
     */
    private fun trackUpcomingTourClick(tourId: String) {
        // For example, tourId "t1" sends additionalData {"tour_uid" to "t1"} on the upcoming-tours
        // page.
        val analyticsData = AnalyticsData(
            pageType = "my_hub:upcoming_tours",
            action = Action.RMN_MY_HUB_UPCOMING_TOUR_CLICK,
            additionalData = mapOf("tour_uid" to tourId)
        )
        trackRmnAnalyticsUseCase.trackAnalytics(analyticsData)
    }

    /**
     * Track analytics for "view all" tours button click.
     */
    private fun trackViewAllToursClick() {
        // Only page and action are set here; no additional data goes with this event.
        val analyticsData = AnalyticsData(
            pageType = "my_hub:upcoming_tours:view_all",
            action = Action.RMN_MY_HUB_UPCOMING_TOURS_VIEW_ALL_CLICK
        )
        trackRmnAnalyticsUseCase.trackAnalytics(analyticsData)
    }

    /**
     * Handle UI events from the Hub UI components.
     * Processes navigation and state transitions based on user interactions.
     */
    fun onEvent(event: HubRootUiEvent) {
        // Each branch replaces the whole state, and a navigation state stays set until another
        // event replaces it.
        when (event) {
            is HubRootUiEvent.ShowLandingScreen -> mutableUiState.value = HubRootUiState.DisplayingContent()
            is HubRootUiEvent.NavigateBack -> resetFromAgentDetails()
            is HubRootUiEvent.NavigateToAddressSearch -> mutableUiState.value = HubRootUiState.NavigatingToAddressSearch
            is HubRootUiEvent.NavigateToTours -> {
                trackViewAllToursClick() // Track before UI state update
                mutableUiState.value = HubRootUiState.NavigatingToTours
            }
            is HubRootUiEvent.NavigateToTourWebView -> {
                trackUpcomingTourClick(event.tourId) // Track before UI state update
                // The same tourId goes to both analytics and the web view state, so the two always
                // match.
                mutableUiState.value = HubRootUiState.NavigatingToTourWebView(event.tourId, event.tourDate)
            }
            is HubRootUiEvent.NavigateToMyHome -> {
                mutableUiState.value = HubRootUiState.NavigatingToMyHome(event.addressSlug)
            }
        }
    }
}
