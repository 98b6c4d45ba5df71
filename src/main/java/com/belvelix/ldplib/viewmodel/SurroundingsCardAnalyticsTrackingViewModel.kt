/*
 * Reports surroundings card impressions by passing a fixed impression event to the injected use
 * case.
 */
package com.belvelix.ldplib.viewmodel

import androidx.lifecycle.ViewModel
import com.belvelix.ldplib.domain.usecase.SurroundingsCardAnalyticsTrackerUseCase
import com.belvelix.ldplib.models.LdpSurroundingsCardImpression
import com.belvelix.realtor_core.network.tracking.enums.Action

internal class SurroundingsCardAnalyticsTrackingViewModel(
    private val surroundingsCardAnalyticsTrackerUseCase: SurroundingsCardAnalyticsTrackerUseCase
) : ViewModel() {

    // Tracks that the surroundings card came into view
    fun trackCardImpression() {
        // The use case is called as a function, and the action and dynamic-elements values are the
        // same on every call.
        surroundingsCardAnalyticsTrackerUseCase(
            LdpSurroundingsCardImpression(
                Action.LDP_SURROUNDING_CARD_IMPRESSION,
                dynamicElements = "for_sale:ldp:surroundings:surroundings_card_in_view"
            )
        )
    }
}
