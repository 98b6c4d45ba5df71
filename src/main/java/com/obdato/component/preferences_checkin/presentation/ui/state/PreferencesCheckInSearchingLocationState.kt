/*
 * Three mutually exclusive states for how a location is being found: autocomplete search, the
 * device's current location, or neither.
 */
package com.obdato.component.preferences_checkin.presentation.ui.state

sealed interface PreferencesCheckInSearchingLocationState {

    data object AutoComplete : PreferencesCheckInSearchingLocationState

    data object CurrentLocation : PreferencesCheckInSearchingLocationState

    data object None : PreferencesCheckInSearchingLocationState
}
