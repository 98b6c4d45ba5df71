/*
 * Pairs a sign-up status with the user's email opt-in choice.
 */
package com.belvelix.realtor.account.loginsignup.signup

import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus

data class SignUpFlowResult(val status : LoginSignUpStatus, val emailOptIn: Boolean)
