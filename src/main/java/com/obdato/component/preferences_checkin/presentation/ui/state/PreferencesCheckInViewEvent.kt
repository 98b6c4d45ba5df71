/*
 * Defines four event kinds; two carry data, an intent to start or a snackbar message id.
 */
package com.obdato.component.preferences_checkin.presentation.ui.state

import android.content.Intent
import androidx.annotation.StringRes
import com.belvelix.realtor.R

/**
 * One-off events from the preferences check-in view model to its screen.
 */
sealed interface PreferencesCheckInViewEvent {
    data class DirectToRegistration(val intent: Intent) : PreferencesCheckInViewEvent

    data object ShowLocationSearch : PreferencesCheckInViewEvent

    data object RetrieveCurrentLocation : PreferencesCheckInViewEvent

    /**
     * Without an argument, the message id defaults to the generic something-went-wrong string
     * resource.
     */
    data class ShowSnackbar(@StringRes val messageId: Int = R.string.error_something_went_wrong) : PreferencesCheckInViewEvent
}
