/*
 * Handles a parcel tap on the TorsaZo layer by logging the property ids and emitting them
 * unchanged as a UI event.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState
import com.belvelix.realtor.logger.RealtorLog

internal suspend fun LayerMapViewModel.onTorsaZoParcelClicked(propertyIds: List<String>) {
    RealtorLog.d("TOP_HAP_SDK", "Parcel clicked with propertyIds: $propertyIds")
    uiEvents.emit(MapUiState.OnTorsaZoParcelClicked(propertyIds))
}
