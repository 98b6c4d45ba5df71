package com.belvelix.functional.rdc_map.presentation.ui.state

import com.belvelix.functional.rdc_map.domain.model.MapLegendSubSelection

/**
 * Sealed interface representing the state of the Environmental Risks Legend
 */
sealed interface EnvironmentalRisksLegendState {
    /**
     * Visibility state of the legend
     */
    data class Visibility(val visible: Boolean) : EnvironmentalRisksLegendState

    /**
     * Subselection state of the legend
     */
    data class Subselection(val selectedSubselection: MapLegendSubSelection) :
        EnvironmentalRisksLegendState
}
