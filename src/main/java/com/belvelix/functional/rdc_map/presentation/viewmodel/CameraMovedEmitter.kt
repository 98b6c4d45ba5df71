/*
 * Sends the fixed camera-moved state to the view model's UI event stream, one event per call with
 * no payload.
 */
package com.belvelix.functional.rdc_map.presentation.viewmodel

import com.belvelix.functional.rdc_map.presentation.ui.state.MapUiState

/**
 * Handles emitting camera moved state.
 */
internal class CameraMovedEmitter(
    private val model: LayerMapViewModel
) {
    
    suspend fun emitCameraMoved() {
        model.uiEvents.emit(MapUiState.OnCameraMovedState)
    }
}
