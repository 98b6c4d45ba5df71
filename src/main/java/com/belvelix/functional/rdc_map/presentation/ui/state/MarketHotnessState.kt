package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.MarketHotnessData

sealed interface MarketHotnessState : MarketInsightsState {
    data object Loading : MarketHotnessState

    data class Success(val data: MarketHotnessData) : MarketHotnessState

    /**
     * Carries placeholder data for the postal code, shown with the inline error.
     */
    data class Error(val data: MarketHotnessData) : MarketHotnessState

    data object Dismissed :
        MarketInsightsState.Dismissed(),
        MarketHotnessState
}
