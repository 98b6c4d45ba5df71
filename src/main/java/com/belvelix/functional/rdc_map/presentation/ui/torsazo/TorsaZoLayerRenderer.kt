package com.belvelix.functional.rdc_map.presentation.ui.torsazo

/**
 * Interface for Top HAP layer rendering operations.
 * Handles clearing selection states for Top HAP features.
 */
interface TorsaZoLayerRenderer {
    /**
     * Clears Top HAP selections.
     * @param clearNeighborhood If true, also clears neighborhood selection
     */
    fun clearTorsaZoSelections(clearNeighborhood: Boolean = true)

    /**
     * Empty companion, so extensions can be declared on TorsaZoLayerRenderer.Companion.
     */
    companion object
}
