package com.obdato.functional.authentication.domain.model

/**
 * This type does not fix the unit or epoch of expiresAt.
 */
data class AuthTokens(val accessToken: String, val refreshToken: String, val expiresAt: Long)
