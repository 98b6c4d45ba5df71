package com.obdato.functional.authentication.core

/**
 * Defines the legacy token provider contract, which is responsible for providing the tokens used by
 * legacy authentication mechanisms.
 */
interface LegacyTokenProvider {
    /**
     * The stored legacy tokens: first the access token, second the refresh token; either may be null.
     */
    fun getTokens(): Pair<String?, String?>

    /**
     * Clears any stored legacy tokens.
     */
    fun clearTokens()
}
