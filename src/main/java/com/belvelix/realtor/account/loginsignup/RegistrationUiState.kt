/*
 * Holds registration screen state as one immutable value: by default there is no status, the
 * uplift welcome title and message resources are set, the dialog and toast message lists are
 * empty, and all flags are off.
 */
package com.belvelix.realtor.account.loginsignup

import com.belvelix.realtor.library_projects.ftue.R
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus

data class RegistrationUiState(
    val loginSignUpStatus: LoginSignUpStatus? = null,
    val welcomeTitle: Int? = R.string.one_account_all_devices_uplift,
    val welcomeMessage: Int? = R.string.access_saved_homes_uplift,
    val dialogErrorMessages: List<Message> = listOf(),
    val toastMessages: List<Message> = listOf(),
    val showCanceledToast: Boolean = false,
    val signOutOfGoogle: Boolean = false,
    val isRMNEnabled: Boolean = false
)
