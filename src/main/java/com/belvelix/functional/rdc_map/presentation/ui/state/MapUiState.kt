/*
 * Events go one way, from the view model to the map. The parameterless objects are one-off
 * signals, and the data classes carry the values the map applies or reacts to.
 */
package com.belvelix.functional.rdc_map.presentation.ui.state

import androidx.annotation.StringRes
import com.belvelix.functional.rdc_map.domain.model.MapOptionItem

/**
 * What the layer map's view model tells the map: layer changes, map gestures and taps on the
 * partner tile layers.
 */
sealed class MapUiState {
    object MapOptionInitialState : MapUiState()
    object OnMapLoadedState : MapUiState()
    object OnRenderingCompleteState : MapUiState()
    object OnMapClickState : MapUiState()
    object OnCameraMovedState : MapUiState()
    object OnUserPanningStartState : MapUiState()
    object OnUserPanningFinishState : MapUiState()
    object OnAutoPanningFinishState : MapUiState()
    /**
     * Turning the school layer on or off is signalled apart from OnSchoolLayerUpdated, which
     * carries the rating filter and the school names to show.
     */
    object OnSchoolLayerEnabled : MapUiState()
    object OnSchoolLayerDisabled : MapUiState()

    data class OnSchoolLayerUpdated(val schoolRating: Int, val schoolNames: Set<String>) : MapUiState()
    data class OnSatelliteLayerChanged(val isSatelliteModeEnabled: Boolean) : MapUiState()
    data class OnTrafficLayerChanged(val trafficLayerState: Boolean) : MapUiState()
    data class OnRasterLayersUpdated(val options: List<MapOptionItem>) : MapUiState()
    data class OnUpdateFabIcon(val isSelected: Boolean) : MapUiState()
    /**
     * Carries a string resource id rather than text; the receiver resolves it.
     */
    data class OnNeighborhoodZoomLevelError(@StringRes val errorMsg: Int) : MapUiState()
    data class OnInitialTorsaZoConfigSet(val torsaZoLayerJsonConfig: String) : MapUiState()
    /**
     * Unlike the initial config, an update also carries the layer items, so the map can refresh
     * the config and the selection together.
     */
    data class OnTorsaZoConfigUpdated(
        val torsaZoLayerJsonConfig: String,
        val torsaZoLayers: List<MapOptionItem>,
    ) : MapUiState()
    data class OnTorsaZoParcelClicked(val propertyIds: List<String>) : MapUiState()
    data class OnTorsaZoNeighborhoodClicked(val slugId: String) : MapUiState()
    data class OnTorsaZoPostalCodeClicked(val postalCode: String) : MapUiState()
    /**
     * The forecast percentage and amount may each be null.
     */
    data class OnTorsaZoHousingForecastClicked(
        val postalCode: String,
        val forecastPercentage: Double?,
        val forecastAmount: Double?,
    ) : MapUiState()
}
