/*
 * Callbacks the map options screen raises for slider moves, layer toggles, school-type toggles and
 * option link taps.
 */
package com.belvelix.functional.rdc_map.presentation.ui

import com.belvelix.functional.rdc_map.domain.model.MapOptionItem

interface MapOptionsScreenChangeListeners {

    fun onSliderValueChanged(sliderValue: Int)
    fun onMapOptionToggled(mapOptionItem: MapOptionItem, isSelected: Boolean)
    fun onSchoolTypeToggled(type: String, isSelected: Boolean)
    /**
     * The default body does nothing, so implementers override it only when they handle links.
     */
    fun onOptionLinkClicked(link: String, optionId: String) = Unit
}
