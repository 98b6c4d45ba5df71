package com.obdato.functional.authentication.domain.model

/** Social authentication providers supported by the app. */
enum class SocialProvider {
    /**
     * Adding a provider requires a new branch in toCustomProvider, whose when has no else.
     */
    GOOGLE,
    FACEBOOK,
}
