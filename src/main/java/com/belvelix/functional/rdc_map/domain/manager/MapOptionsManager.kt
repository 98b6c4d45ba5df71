package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import com.belvelix.functional.rdc_map.domain.model.MapOptionsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the map option list: it can be observed, have its selections changed, applied,
 * restored from deep links or the listing page, and tracked.
 */
interface MapOptionsManager {

    /**
     * As a StateFlow, a new collector gets the current state at once.
     */
    val state: StateFlow<MapOptionsState>

    val analyticsPageKey: String

    suspend fun initialize()

    suspend fun updateItemSelection(
        mapOptionItem: MapOptionItem,
        isSelected: Boolean
    )

    suspend fun applyDeepLinkLayers(mapOptions: List<String>)

    suspend fun applyLdpMapLayers(mapOptions: List<String>)

    fun trackScreen()

    fun trackItemClick(optionId: String)

    suspend fun applySliderValue(sliderValue: Int)

    suspend fun commitPendingOptions()

    suspend fun unselectToggledLayer(optionId: String)

    suspend fun updateSchoolSelection(
        type: String,
        isSelected: Boolean
    )

    suspend fun onApplyClicked()
}
