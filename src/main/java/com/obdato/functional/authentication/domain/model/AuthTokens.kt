package com.obdato.functional.authentication.domain.model

/**
 * expiresAtEpochMillis is the access token's expiry in milliseconds since the epoch.
 */
data class AuthTokens(val accessToken: String, val refreshToken: String, val expiresAtEpochMillis: Long)
