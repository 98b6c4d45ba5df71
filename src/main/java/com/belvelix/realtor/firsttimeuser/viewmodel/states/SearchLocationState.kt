/*
 * Models search-location results: current location failed, current location resolved to address
 * text, or an autocomplete suggestion.
 */
package com.belvelix.realtor.firsttimeuser.viewmodel.states

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class SearchLocationState {
    object CurrentLocationFailure : SearchLocationState()
    data class CurrentLocationAddress(val address: String) : SearchLocationState()
    data class AutoCompleteLocation(val suggestedLocation: LocationSuggestion) : SearchLocationState()
}
