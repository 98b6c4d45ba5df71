/*
 * Immutable snapshot of the login screen: loading and connection flags, an optional finish event,
 * and optional string-resource ids for field errors.
 */
package com.belvelix.realtor.account.loginsignup.uplift.login

import androidx.annotation.StringRes
import com.belvelix.realtor.account.loginsignup.uplift.FinishActivityEvent

data class LoginUiState constructor(
            val finishActivityEvent : FinishActivityEvent? = null,
    val isLoginLoading : Boolean = false,
    val connectionError: Boolean = false,
    @StringRes val emailInputError: Int? = null,
    @StringRes val passwordInputError: Int? = null,
)
