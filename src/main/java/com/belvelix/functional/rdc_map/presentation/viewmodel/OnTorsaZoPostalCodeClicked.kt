/*
 * Handles a postal code tap on the TorsaZo layer: logs the code, tracks a market hotness click
 * under the page key, then emits a UI event with it.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.realtor.logger.RealtorLog

internal suspend fun LayerMapViewModel.onTorsaZoPostalCodeClicked(postalCode: String) {
    RealtorLog.d("TOP_HAP_SDK", "Postal code clicked with zipcode: $postalCode")
    MapAnalyticsUtils.trackMarketHotnessClick(mapOptionsManager.analyticsPageKey, postalCode)
    uiEvents.emit(MapUiState.OnTorsaZoPostalCodeClicked(postalCode))
}
