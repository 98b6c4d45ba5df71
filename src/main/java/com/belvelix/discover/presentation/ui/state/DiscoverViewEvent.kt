/*
 * Each case carries only what the screen needs to act: a URL, a ready Intent or a string resource.
 */
package com.belvelix.discover.presentation.ui.state

import android.content.Intent
import androidx.annotation.StringRes
import com.belvelix.realtor.R

/**
 * One-off events from the Discover view model to its screen.
 */
sealed interface DiscoverViewEvent {
    data class DirectToWeb(val url: String) : DiscoverViewEvent

    data class DirectToLDP(val intent: Intent) : DiscoverViewEvent

    data class DirectToNotifications(val intent: Intent) : DiscoverViewEvent

    data class DirectToMortgageCalculator(val intent: Intent) : DiscoverViewEvent

    /**
     * Without an argument it shows the generic error string.
     */
    data class ShowSnackbar(@StringRes val messageId: Int = R.string.error_something_went_wrong) : DiscoverViewEvent
}
