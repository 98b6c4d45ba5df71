/*
 * Snapshot of sign-up screen state: a null status means no result yet, and each error field is
 * null when that input has no error.
 */
package com.belvelix.realtor.account.loginsignup.signup

import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus

data class SignupUiState(
    val loginSignUpStatus: LoginSignUpStatus? = null,
    val isSignupLoading: Boolean = false,
    val connectionError: Boolean = false,
    val emailInputError: Int? = null,
    val passwordInputError: Int? = null
)
