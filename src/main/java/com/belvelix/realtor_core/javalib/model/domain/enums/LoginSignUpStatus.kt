package com.belvelix.realtor_core.javalib.model.domain.enums

import com.belvelix.realtor_core.network.tracking.enums.Action

/**
 * How a sign-in or sign-up flow ended.
 */
enum class LoginSignUpStatus {
    LOGGED_IN,
    SIGNED_UP,
    CANCELLED,
    FAILED,
}

/**
 * The analytics action of a finished Auth0 sign-in or sign-up; a cancelled or failed flow has none.
 */
fun LoginSignUpStatus.xToAnalyticActionOrThrow(): Action = when (this) {
    LoginSignUpStatus.LOGGED_IN -> Action.AUTH_AUTH0_SIGN_IN_SUCCESS
    LoginSignUpStatus.SIGNED_UP -> Action.AUTH_AUTH0_SIGN_UP_SUCCESS
    else -> throw IllegalArgumentException("No analytics action for $this")
}
