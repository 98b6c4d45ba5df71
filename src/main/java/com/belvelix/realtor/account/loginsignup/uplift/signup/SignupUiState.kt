/*
 * Immutable signup screen state: loading and connection-error flags, optional string-resource ids
 * for field errors, and a pending finish event.
 */
package com.belvelix.realtor.account.loginsignup.uplift.signup

import com.belvelix.realtor.account.loginsignup.uplift.FinishActivityEvent

data class SignupUiState(
        val finishActivityEvent: FinishActivityEvent? = null,
        val isSignupLoading: Boolean = false,
        val connectionError: Boolean = false,
        val emailInputError: Int? = null,
        val passwordInputError: Int? = null,
)
