package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsSection

/**
 * Sealed class representing the UI state of the map options screen.
 */
sealed class MapOptionsUiState {
    /**
     * Loading state - data is being fetched
     */
    object OnLoading : MapOptionsUiState()

    /**
     * Success state - data has been loaded and is ready to display
     */
    data class OnSuccess(
        val data: List<MapOptionItem>,
        val mapOptionsSection: MapOptionsSection?,
    ) : MapOptionsUiState()

    /**
     * Failure state - an error occurred during loading
     */
    data class OnFailure(
        val error: String,
    ) : MapOptionsUiState()
}
