/*
 * States of the hub tours section, from idle and loading through error, empty, and a list of
 * tours.
 */
package com.obdato.hub.presentation.model.states

import com.obdato.tours.presentation.model.TourUiModel

/**
 * showViewAllButton defaults to false; only DisplayingEmpty and DisplayingTours override it and
 * pass their value up.
 */
sealed class HubToursSectionState(open val showViewAllButton: Boolean = false) {

    data object Idle : HubToursSectionState()

    data object Loading : HubToursSectionState()

    data class Error(val error: Throwable) : HubToursSectionState()

    data class DisplayingEmpty(
        override val showViewAllButton: Boolean = false
    ) : HubToursSectionState(showViewAllButton)

    data class DisplayingTours(
        val tours: List<TourUiModel>,
        override val showViewAllButton: Boolean,
        val maxToursInHubPreview: Int
    ) : HubToursSectionState(showViewAllButton)
}
