package com.obdato.functional.authentication.core

/**
 * Defines the legacy token provider contract, which is responsible for providing the tokens used by
 * legacy authentication mechanisms.
 */
interface LegacyTokenProvider {
    /**
     * The stored legacy tokens.
     */
    val tokens: Pair<String, String?>

    /**
     * Clears any stored legacy tokens.
     */
    fun clearTokens()
}
