/*
 * Fixed values for building fake JWTs in tests: header and claim keys, a placeholder issuer,
 * audience and subject, and time offsets in seconds from now. The JvmName annotation lets Java
 * code reach these top-level constants under this class name.
 */
@file:JvmName("MockAuthTokenProviderKt")

package com.belvelix.realtor.tokenmanagement.mocks

const val AUTH_TOKEN_PAYLOAD_VALUE_ISSUER = "accounts.realtor.com.test"
const val AUTH_TOKEN_PAYLOAD_VALUE_AUDIENCE = "testAudience"
const val AUTH_TOKEN_HEADER_KID_VALUE = "testKeyId"
const val MINUTE_SECS = 60
/**
 * 14 minutes is 840 seconds. The mock provider moves iat this far into the past for expired
 * tokens.
 */
const val TOKEN_ISSUED_AT_EXPIRY_SECS_DELAY = MINUTE_SECS * 14
const val ACCESS_TOKEN_EXPIRY_SECS_DELAY = MINUTE_SECS * 5
const val ACCESS_TOKEN_EXPIRY_MINUTES_DELAY = 5
const val REFRESH_TOKEN_EXPIRY_SECS_DELAY = MINUTE_SECS * 7
const val REFRESH_TOKEN_EXPIRY_MINUTES_DELAY = 7
const val TTR_SECS_DELAY = MINUTE_SECS * 3
const val TTR_MINUTES_DELAY = 3

const val AUTH_TOKEN_HEADER_KEY_KID = "kid"
const val AUTH_TOKEN_PAYLOAD_KEY_ISS = "iss"
const val AUTH_TOKEN_PAYLOAD_KEY_IAT = "iat"
const val AUTH_TOKEN_PAYLOAD_KEY_EXP = "exp"
const val AUTH_TOKEN_PAYLOAD_KEY_AUD = "audience"
const val AUTH_TOKEN_PAYLOAD_KEY_SUB = "sub"
const val AUTH_TOKEN_PAYLOAD_KEY_AUTHORIZATION = "authorization"
const val AUTH_TOKEN_PAYLOAD_KEY_REFRESH_TOKEN = "refresh_token"
const val AUTH_TOKEN_PAYLOAD_KEY_RDC_TTR = "rdc_ttr"

const val AUTH_TOKEN_PAYLOAD_VALUE_PROVEN = "proven"
const val AUTH_TOKEN_PAYLOAD_VALUE_UNPROVEN = "unproven"
/**
 * The part after the pipe equals MEMBER_ID, so the decoder's subject fallback returns it.
 */
const val AUTH_TOKEN_PAYLOAD_VALUE_SUBJECT = "consumer|12b12a1d1234d1234e12345b"
const val MEMBER_ID = "12b12a1d1234d1234e12345b"
