/*
 * Map search state is either Initial or carries an updated list of property IDs.
 */
package com.belvelix.functional.rdc_map.presentation.ui.state

sealed interface MapSearchState {
    object Initial : MapSearchState

    data class OnPropertyIdsUpdated(val propertyIds: List<Long>) : MapSearchState
}
