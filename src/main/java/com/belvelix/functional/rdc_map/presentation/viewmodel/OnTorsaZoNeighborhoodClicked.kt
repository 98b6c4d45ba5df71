/*
 * Handles a neighborhood tap on the TorsaZo layer: logs the slug, tracks the click under the
 * options manager's page key, then emits a UI event with the slug.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.functional.rdc_map.util.MapAnalyticsUtils
import com.belvelix.realtor.logger.RealtorLog

internal suspend fun LayerMapViewModel.onTorsaZoNeighborhoodClicked(slugId: String) {
    RealtorLog.d("TOP_HAP_SDK", "Neighborhood clicked with slugId: $slugId")
    MapAnalyticsUtils.trackNeighborhoodClick(mapOptionsManager.analyticsPageKey, slugId)
    uiEvents.emit(MapUiState.OnTorsaZoNeighborhoodClicked(slugId))
}
