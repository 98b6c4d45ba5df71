package com.belvelix.realtor.tokenmanagement.mocks

import android.annotation.SuppressLint
import com.belvelix.realtor.tokenmanagement.domain.tokenDecoder.AuthTokenDecoder
import io.jsonwebtoken.Jwts

/**
 * Builds JWTs for tests whose claims match what AuthTokenDecoder reads.
 */
object MockAuthTokenProvider {
    /**
     * Create dummy token
     * @return JWT token
     */
    private fun createDummyToken(
        isProvenAuthorization: Boolean,
        isRefreshToken: Boolean,
        expire: Boolean,
        tokenPayloadSubject : String = AUTH_TOKEN_PAYLOAD_VALUE_SUBJECT,
        memberIdPayloadSubject : String? = null
    ): String {
        // JWT numeric dates are in seconds, so all offsets below are in seconds.
        val currentTimeStamp = System.currentTimeMillis() / 1000
        val ttr = TTR_SECS_DELAY.toLong()
        // An expired token gets iat 14 min ago, exp 5 min (access) or 7 min (refresh) ago, and
        // rdc_ttr 3 min ago. An unexpired one gets iat now, exp 5 or 7 min ahead, and rdc_ttr 3
        // min ahead.
        val authTokenPayloadClaims = getAuthTokenPayloadClaims(
            if (expire) (currentTimeStamp - TOKEN_ISSUED_AT_EXPIRY_SECS_DELAY) else currentTimeStamp,
            if (isRefreshToken) {
                if (expire) currentTimeStamp - REFRESH_TOKEN_EXPIRY_SECS_DELAY
                else currentTimeStamp + REFRESH_TOKEN_EXPIRY_SECS_DELAY
            } else {
                if (expire) currentTimeStamp - ACCESS_TOKEN_EXPIRY_SECS_DELAY
                else currentTimeStamp + ACCESS_TOKEN_EXPIRY_SECS_DELAY
            },
            if (expire) currentTimeStamp - ttr else currentTimeStamp + ttr,
            isProvenAuthorization,
            isRefreshToken,
            tokenPayloadSubject,
            memberIdPayloadSubject
        )
        val headers: Map<String, Any> = mapOf("kid" to AUTH_TOKEN_HEADER_KID_VALUE)
        // No signing key is supplied, so the token is unsigned; the decoder only reads its claims.
        return Jwts.builder()
            .header().add(headers).and()
            .claims()
            .add(authTokenPayloadClaims)
            .and()
            .compact()
    }

    fun createDummyProvenExpiredAccessToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ true, /*isRefreshToken*/ false, /*expire*/ true)
    }

    fun createDummyProvenExpiredRefreshToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ true, /*isRefreshToken*/ true, /*expire*/ true)
    }

    fun createDummyProvenUnExpiredAccessToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ true, /*isRefreshToken*/ false, /*expire*/ false)
    }

    fun createDummyProvenUnExpiredAccessTokenWithMemberId(): String {
        // The claim is MEMBER_ID plus "Auth0", so it differs from the id in the subject and shows
        // whether the custom claim or the subject fallback was used.
        return createDummyToken(/*isProvenAuthorization*/ true, /*isRefreshToken*/ false, /*expire*/ false, memberIdPayloadSubject = MEMBER_ID.plus("Auth0"))
    }

    fun createDummyProvenUnExpiredRefreshToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ true, /*isRefreshToken*/ true, /*expire*/ false)
    }

    fun createDummyUnProvenExpiredAccessToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ false, /*isRefreshToken*/ false, /*expire*/ true)
    }

    fun createDummyUnProvenUnExpiredAccessToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ false, /*isRefreshToken*/ false, /*expire*/ false)
    }

    fun createDummyUnProvenUnExpiredRefreshToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ false, /*isRefreshToken*/ true, /*expire*/ false)
    }

    fun createUnProvenExpiredRefreshToken(): String {
        return createDummyToken(/*isProvenAuthorization*/ false, /*isRefreshToken*/ true, /*expire*/ true)
    }

    @JvmStatic
    fun expireAccessToken(accessToken: String): String {
        // Keeps the caller's subject and falls back to the default subject when the claim is
        // absent.
        val subject = AuthTokenDecoder.getAuthTokenStringClaim(accessToken,
            AUTH_TOKEN_PAYLOAD_KEY_SUB) ?: AUTH_TOKEN_PAYLOAD_VALUE_SUBJECT
        // Keeps the proven state; an unproven token, or one missing the claim, comes back
        // unproven.
        val isAuthorizationProven = AuthTokenDecoder.isAuthorizationProven(accessToken)
        return createDummyToken(/*isProvenAuthorization*/ isAuthorizationProven, /*isRefreshToken*/ false, /*expire*/ true, subject)
    }

    @JvmStatic
    fun expireRefreshToken(): String {
        val tokenPayloadSubject : String? = "authTokenSubject"
        return createDummyToken(/*isProvenAuthorization*/ false, /*isRefreshToken*/ true, /*expire*/ true, tokenPayloadSubject.toString())
    }

    /**
     * Constructs a map of auth token claims using the provided values/parameters.
     *
     * @param issuedAt seconds representing the time when this jwt token was issued by the auth server
     * @param tokenExpirationSecs seconds representing the time when this jwt token will get expired
     * @param ttrSecs seconds representing the next ttrSecs for this jwt token
     * @param isProvenAuthorization If authorization is proven
     * @param isRefreshToken If token is Refresh Token
     * @return map of multiple JwtClaim
     */
    @SuppressLint("VisibleForTests")
    private fun getAuthTokenPayloadClaims(
        issuedAt: Long,
        tokenExpirationSecs: Long,
        ttrSecs: Long,
        isProvenAuthorization: Boolean = true,
        isRefreshToken: Boolean = false,
        tokenPayloadSubject: String,
        memberIdPayloadSubject : String? = null,
    ): HashMap<String, Any> {
        val authTokenPayloadClaims = HashMap<String, Any>()
        authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_ISS] = AUTH_TOKEN_PAYLOAD_VALUE_ISSUER
        authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_IAT] = issuedAt
        authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_EXP] = tokenExpirationSecs
        authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_AUD] = AUTH_TOKEN_PAYLOAD_VALUE_AUDIENCE
        authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_SUB] = tokenPayloadSubject
        authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_AUTHORIZATION] = if (isProvenAuthorization) AUTH_TOKEN_PAYLOAD_VALUE_PROVEN else AUTH_TOKEN_PAYLOAD_VALUE_UNPROVEN

        // Refresh tokens get a refresh_token flag and no rdc_ttr, so isTokenRefreshRequired is
        // always false for them.
        if (isRefreshToken) {
            authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_REFRESH_TOKEN] = isRefreshToken
        } else {
            authTokenPayloadClaims[AUTH_TOKEN_PAYLOAD_KEY_RDC_TTR] = ttrSecs
        }

        // Add custom claims
        memberIdPayloadSubject?.let {
            // Without this claim, getMemberIdFromToken falls back to splitting the subject.
            authTokenPayloadClaims[AuthTokenDecoder.MEMBER_ID_CLAIM] = memberIdPayloadSubject
        }

        return authTokenPayloadClaims
    }

    /**
     * The decoder reports an empty token as expired, not proven and not unproven, with member id
     * "".
     */
    fun createInvalidEmptyToken() = ""
}
