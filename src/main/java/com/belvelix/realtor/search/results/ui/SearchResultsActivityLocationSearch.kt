package com.belvelix.realtor.search.results.ui

import com.obdato.component.preferences_checkin.presentation.ui.state.PreferencesCheckInSearchingLocationState

// Forwards current-location requests from the questionnaire to the preferences check-in.
internal suspend fun SearchResultsActivity.collectCurrentLocationRequests() {
    // Only true emissions are forwarded, and false is ignored. This suspends until the flow
    // completes or the coroutine is cancelled.
    questionnaireViewModel.currentLocationClickedFlow.collect {
        if (it) preferencesCheckInViewModel.setSearchingLocationState(PreferencesCheckInSearchingLocationState.CurrentLocation)
    }
}
