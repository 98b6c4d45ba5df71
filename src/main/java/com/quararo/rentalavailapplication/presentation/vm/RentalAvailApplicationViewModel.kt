/*
 * Holds state for the rental application screen and reports browser-launch failures. The state
 * flow starts at Success, and nothing in this class changes it, so collectors see only that value.
 * Failures are logged to New Relic through the injected tracker under the rentals dev group.
 */
package com.quararo.rentalavailapplication.presentation.vm

import androidx.lifecycle.ViewModel
import com.quararo.rentalavailapplication.presentation.model.RentalAvailApplicationScreenUiState
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
internal class RentalAvailApplicationViewModel @Inject constructor(
    private val trackerManager: RDCTrackerManager,
) : ViewModel() {
    private val uiStateFlow = MutableStateFlow(RentalAvailApplicationScreenUiState.Success)
    /**
     * Read-only view over the single mutable flow, so every collector sees the same state.
     */
    val uiState: StateFlow<RentalAvailApplicationScreenUiState>
        get() = uiStateFlow.asStateFlow()

    /**
     * Logs only; uiState stays unchanged.
     */
    fun trackLaunchBrowserFailed() {
        trackerManager.logEvent(
            event = TrackingEvent.Custom(
                action = Action.RENTAL_AVAIL_APPLICATION_LAUNCH_BROWSER_FAILED,
                group = DevAnalyticGroup.RENTALS
            ),
            destination = TrackingDestination.NEW_RELIC,
        )
    }
}
