/*
 * Result code and sign-up status handed over when the registration activity finishes.
 */
package com.belvelix.realtor.account.loginsignup.uplift

import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus

data class FinishActivityEvent(
    val result: Int,
    val status: LoginSignUpStatus
)
