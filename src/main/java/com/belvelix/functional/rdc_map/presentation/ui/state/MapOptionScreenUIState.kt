package com.belvelix.functional.rdc_map.presentation.ui.state

/**
 * Represents UI states for the map options screen.
 *
 * Two simple states:
 * - DismissMapOptionsScreenState: Map options panel is closed
 * - OpenMapOptionsScreenState: Map options panel is open
 */
sealed class MapOptionScreenUIState {
    /**
     * Map options panel is closed and not visible to the user.
     */
    object DismissMapOptionsScreenState : MapOptionScreenUIState()

    /**
     * Map options panel is open and visible to the user.
     */
    object OpenMapOptionsScreenState : MapOptionScreenUIState()
}
