/*
 * Handles a housing forecast tap in three steps: it writes a debug log, records an analytics event
 * keyed by the options manager's page key and postal code, then emits a UI event carrying the
 * postal code and both forecast values.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.realtor.logger.RealtorLog

/**
 * Handles Housing Forecast click - logs, tracks analytics, and emits UI event.
 */
internal class TorsaZoHousingForecastWork(
    private val postalCode: String,
    private val forecastPercentage: Double?,
    private val forecastAmount: Double?,
    private val model: LayerMapViewModel
) {
    
    suspend fun run() {
        RealtorLog.d("TOP_HAP_SDK", "Housing Forecast clicked with postalCode: $postalCode, percentage: $forecastPercentage, amount: $forecastAmount")
        // Only the postal code reaches analytics; the forecast figures, null or not, are passed on
        // only in the log and the UI event.
        MapAnalyticsUtils.trackHousingForecastClick(model.mapOptionsManager.analyticsPageKey, postalCode)
        model.uiEvents.emit(
            MapUiState.OnTorsaZoHousingForecastClicked(
                postalCode = postalCode,
                forecastPercentage = forecastPercentage,
                forecastAmount = forecastAmount
            )
        )
    }
}
