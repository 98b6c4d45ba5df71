/*
 * Sealed state with one case that wraps a chosen location suggestion, which may be null.
 */
package com.belvelix.realtor.search.state

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class SelectedSuggestionState {
    data class HandleSelectedSuggestion(val selectedSuggestion: LocationSuggestion?) :
            SelectedSuggestionState()
}
