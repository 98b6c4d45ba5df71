/*
 * Results of locating the user: a failed current location, a resolved address string, or an
 * autocomplete suggestion.
 */
package com.obdato.feature.ftue.presentation.model.states

import com.belvelix.realtor_core.javalib.model.responses.LocationSuggestion

sealed class SearchLocationState {
  data object CurrentLocationFailure : SearchLocationState()

  data class CurrentLocationAddress(val address: String) : SearchLocationState()

  data class AutoCompleteLocation(val suggestedLocation: LocationSuggestion) : SearchLocationState()
}
