/*
 * Fixed JWT header and claim names and values, plus expiry offsets in seconds, for building mock
 * auth tokens. Each seconds constant is its minutes constant multiplied by MINUTE_SECS.
 */
package com.belvelix.realtor.mocks

internal const val MINUTE_SECS = 60

internal const val ACCESS_TOKEN_EXPIRY_MINUTES_DELAY = 5
/**
 * 5 minutes × 60 = 300 seconds.
 */
internal const val ACCESS_TOKEN_EXPIRY_SECS_DELAY = ACCESS_TOKEN_EXPIRY_MINUTES_DELAY * MINUTE_SECS

internal const val REFRESH_TOKEN_EXPIRY_MINUTES_DELAY = 7
/**
 * 7 × 60 = 420 seconds, which is 120 seconds past the access-token offset.
 */
internal const val REFRESH_TOKEN_EXPIRY_SECS_DELAY = REFRESH_TOKEN_EXPIRY_MINUTES_DELAY * MINUTE_SECS

internal const val TTR_MINUTES_DELAY = 3
/**
 * 3 × 60 = 180 seconds, which is shorter than the 300-second access-token offset.
 */
internal const val TTR_SECS_DELAY = TTR_MINUTES_DELAY * MINUTE_SECS

/**
 * Twice the refresh offset: 420 × 2 = 840 seconds.
 */
internal const val TOKEN_ISSUED_AT_EXPIRY_SECS_DELAY = REFRESH_TOKEN_EXPIRY_SECS_DELAY * 2

//authorization
internal const val AUTH_TOKEN_HEADER_KEY_KID = "kid"
internal const val AUTH_TOKEN_HEADER_KID_VALUE = "testKeyId"

internal const val AUTH_TOKEN_PAYLOAD_KEY_AUD = "aud"
internal const val AUTH_TOKEN_PAYLOAD_VALUE_AUDIENCE = "realtor.com.test"

internal const val AUTH_TOKEN_PAYLOAD_KEY_AUTHORIZATION = "authorization"

internal const val AUTH_TOKEN_PAYLOAD_KEY_EXP = "exp"

internal const val AUTH_TOKEN_PAYLOAD_KEY_IAT = "iat"

internal const val AUTH_TOKEN_PAYLOAD_KEY_ISS = "iss"
internal const val AUTH_TOKEN_PAYLOAD_VALUE_ISSUER = "accounts.realtor.com.test"

internal const val AUTH_TOKEN_PAYLOAD_KEY_SUB = "sub"
internal const val AUTH_TOKEN_PAYLOAD_VALUE_SUBJECT = "consumer|12b12a1d1234d1234e12345b"

internal const val AUTH_TOKEN_PAYLOAD_KEY_REFRESH_TOKEN = "refresh_token"

internal const val AUTH_TOKEN_PAYLOAD_KEY_RDC_TTR = "rdc_ttr"
/**
 * These two values are public, unlike every other constant here, which is internal.
 */
const val AUTH_TOKEN_PAYLOAD_VALUE_PROVEN = "proven"
const val AUTH_TOKEN_PAYLOAD_VALUE_UNPROVEN = "unproven"
