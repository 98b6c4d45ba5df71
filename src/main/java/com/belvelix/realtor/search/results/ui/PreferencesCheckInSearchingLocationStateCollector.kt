/*
 * Routes the preferences check-in searching-location state to the activity: a current-location
 * state runs its current-location handling, an autocomplete state opens the location search for
 * discover, and any other state is ignored.
 */
package com.belvelix.realtor.search.results.ui

import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInSearchingLocationState
import kotlinx.coroutines.flow.FlowCollector

class PreferencesCheckInSearchingLocationStateCollector(
    private val activity: SearchResultsActivity
) : FlowCollector<PreferencesCheckInSearchingLocationState> {
    override suspend fun emit(value: PreferencesCheckInSearchingLocationState) {
        if (value is PreferencesCheckInSearchingLocationState.CurrentLocation) {
            activity.onCurrentLocationClick()
        } else if (value is PreferencesCheckInSearchingLocationState.AutoComplete) {
            activity.showLocationSearchForDiscover()
        }
    }
}
