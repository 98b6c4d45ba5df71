/*
 * Holds the housing forecast outcome as a MarketInsightsState: loaded data with its page and
 * experience context, a dismissal, or a failure keyed by postal code.
 */
package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.HousingForecastData
import com.belvelix.functional.rdc_map.domain.model.MapExperienceType
import com.belvelix.functional.rdc_map.domain.model.MapPageType

sealed interface HousingForecastState : MarketInsightsState {
    data class Success(
        val data: HousingForecastData,
        val mapPageType: MapPageType,
        val mapExperienceType: MapExperienceType,
    ) : HousingForecastState

    /**
     * Also extends MarketInsightsState.Dismissed, so checks for that shared dismissed type match
     * this object too.
     */
    data object Dismissed :
        MarketInsightsState.Dismissed(),
        HousingForecastState

    data class Error(val postalCode: String) : HousingForecastState
}
