package com.belvelix.realtor_core.javalib.model.domain.enums

/**
 * How a sign-in or sign-up flow ended.
 */
enum class LoginSignUpStatus {
    LOGGED_IN,
    SIGNED_UP,
    CANCELLED,
    FAILED,
}
