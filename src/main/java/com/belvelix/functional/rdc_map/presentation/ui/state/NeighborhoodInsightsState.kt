package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.MapPageType
import com.belvelix.functional.rdc_map.domain.model.NeighborhoodInsightsData

/**
 * Every state keeps the page type, so the card keeps its layout for the page it is shown on.
 */
sealed interface NeighborhoodInsightsState : MarketInsightsState {
    data class Loading(val pageType: MapPageType) : NeighborhoodInsightsState

    data class Success(
        val data: NeighborhoodInsightsData,
        val pageType: MapPageType,
    ) : NeighborhoodInsightsState

    data class Error(
        val data: NeighborhoodInsightsData,
        val pageType: MapPageType,
    ) : NeighborhoodInsightsState

    class Dismissed(val pageType: MapPageType = MapPageType.SRP) :
        MarketInsightsState.Dismissed(),
        NeighborhoodInsightsState
}
