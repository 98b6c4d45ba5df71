package com.belvelix.functional.rdc_map.domain.manager

import com.belvelix.functional.rdc_map.domain.model.MapOptionItem
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the map option list: it can be observed, replaced, updated and have its selections
 * changed, restored or cleared.
 */
internal interface MapOptionsManager {

    /**
     * As a StateFlow, a new collector gets the current list at once.
     */
    fun observeOptions(): StateFlow<List<MapOptionItem>>

    suspend fun updateOptions(mapOptions: List<MapOptionItem>)

    suspend fun replaceOptions(mapOptions: List<MapOptionItem>)

    suspend fun onSliderChanged(sliderValue: Int)

    suspend fun setOptionItemSelected(
        mapOptionItem: MapOptionItem,
        isSelected: Boolean
    )

    suspend fun setOptionTypeSelected(
        type: String,
        isSelected: Boolean
    )

    suspend fun toggleOption(optionId: String)

    suspend fun loadSavedOptions()

    fun getActiveOptionId(): String

    suspend fun restoreSavedOptions()

    suspend fun clearAllOptions()

    fun resetOptions()

    fun deselectOption(optionId: String)
}
