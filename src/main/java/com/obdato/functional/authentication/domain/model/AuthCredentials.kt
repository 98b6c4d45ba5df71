package com.obdato.functional.authentication.domain.model

/**
 * What a user signs in or up with: an email and password, a social provider's token, or (for a
 * guest session) the device id.
 */
sealed class AuthCredentials {

    data class Email(val email: String, val password: String) : AuthCredentials()

    /** [userId] is the nonce sent with a Google token; [email] is known only when the provider shares it. */
    data class Social(
        val provider: SocialProvider,
        val token: String,
        val userId: String? = null,
        val email: String? = null,
    ) : AuthCredentials()

    data class Device(val deviceId: String) : AuthCredentials()
}
