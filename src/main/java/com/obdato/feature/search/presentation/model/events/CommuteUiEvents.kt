package com.obdato.feature.search.presentation.model.events

import com.belvelix.realtor.common.ui.components.uimodels.CommuteModel
import com.obdato.functional.search_business.domain.model.AutoCompletePrediction

/**
 * Every subtype is declared here, so a when over CommuteUiEvents needs no else branch.
 */
sealed class CommuteUiEvents {

    /**
     * Represents an event triggered when the user selects a commute option.
     *
     * @property option The commute option selected by the user.
     */
    data class OnCommuteOptionSelected(
        val option: CommuteModel
    ) : CommuteUiEvents()

    /**
     * Indicates that the user has requested an autocomplete search based on the provided text.
     *
     * @property searchText The text to be used for the search.
     */
    data class OnPerformAutoCompleteSearch(val searchText: String) : CommuteUiEvents()

    /**
     * Represents an event indicating the user has selected a location.
     *
     * @property location The selected location prediction.
     */
    data class OnLocationSelected(
        val location: AutoCompletePrediction
    ) : CommuteUiEvents()

    /**
     * Event triggered when the user clicked on the current location option.
     */
    data object OnCurrentLocationClicked : CommuteUiEvents()

    /**
     * Event triggered to build the commute filter.
     */
    data object BuildCommuteFilter : CommuteUiEvents()
}
