/*
 * Provider kinds, each keyed by its string form.
 */
package com.obdato.functional.authentication.domain.model

enum class AuthProviderType(val value: String) {
    AUTH0("AUTH0"),
    RDC("RDC");

    companion object {
        fun fromValue(value: String): AuthProviderType {
            // Matching is exact and case-sensitive, so any unmatched string, such as "auth0",
            // falls back to RDC.
            return entries.find { it.value == value } ?: RDC
        }
    }
}
