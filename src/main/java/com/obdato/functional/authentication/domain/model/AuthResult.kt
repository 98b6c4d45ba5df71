/*
 * Pairs issued tokens with an email that may be absent.
 */
package com.obdato.functional.authentication.domain.model

data class AuthResult(val tokens: AuthTokens, val email: String?)
