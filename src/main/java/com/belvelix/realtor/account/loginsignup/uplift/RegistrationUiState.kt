/*
 * Immutable state for the registration screen: an optional finish event, optional welcome title
 * and message resources with defaults, flags for the marketing dialog, canceled toast and Google
 * sign-out, and pending message lists.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import androidx.annotation.StringRes
import com.belvelix.realtor.usermanagement.R

data class RegistrationUiState(
    val finishActivityEvent: FinishActivityEvent? = null,
    @StringRes val welcomeTitle: Int? = R.string.one_account_all_devices_uplift,
    @StringRes val welcomeMessage: Int? = R.string.access_saved_homes_uplift,
    val showMarketingDialog: Boolean = false,
    val dialogErrorMessages: List<Message> = emptyList(),
    val toastMessages: List<Message> = emptyList(),
    val showCanceledToast: Boolean = false,
    val signOutOfGoogle: Boolean = false
)
