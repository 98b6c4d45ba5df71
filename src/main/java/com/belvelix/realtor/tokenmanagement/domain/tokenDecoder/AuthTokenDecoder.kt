/*
 * Reads claims from JWT strings to answer whether a token is expired, whether its authorization is
 * proven or unproven, whether a refresh is due, and which member id it carries. Each method parses
 * the string again with the auth0 JWT class, so no state is kept and calls can come in any order.
 * Null or empty input returns early, before any parsing happens.
 */
package com.belvelix.realtor.tokenmanagement.domain.tokenDecoder

import com.auth0.android.jwt.JWT
import java.util.Date

object AuthTokenDecoder {
    const val MEMBER_ID_CLAIM = "https://obdato.com/member_id"
    private const val AUTH_TOKEN_PAYLOAD_KEY_RDC_TTR = "rdc_ttr"
    private const val AUTH_TOKEN_PAYLOAD_KEY_AUTHORIZATION = "authorization"
    private const val AUTH_TOKEN_PAYLOAD_VALUE_PROVEN = "proven"
    private const val AUTH_TOKEN_PAYLOAD_VALUE_UNPROVEN = "unproven"
    private const val PIPE = "|"

    @JvmStatic
    fun isAccessTokenExpired(accessToken: String?): Boolean =
        if (accessToken.isNullOrEmpty()) {
            // A missing token counts as expired, whereas the other checks return false for null or
            // blank input.
            true
        } else {
            // A leeway of 0 seconds gives no allowance for clock skew, so the token counts as
            // expired as soon as its exp time is reached.
            JWT(accessToken)
            .isExpired(0)
        }

    @JvmStatic
    fun isAuthorizationProven(accessToken: String?): Boolean {
        if (accessToken.isNullOrBlank()) {
            return false
        }
        // A token with no authorization claim gives null here, so both this check and the unproven
        // check return false for it.
        return JWT(accessToken).getClaim(AUTH_TOKEN_PAYLOAD_KEY_AUTHORIZATION).asString() == AUTH_TOKEN_PAYLOAD_VALUE_PROVEN
    }

    @JvmStatic
    fun isAuthorizationUnProven(accessToken: String?): Boolean {
        if (accessToken.isNullOrBlank()) {
            return false
        }
        return JWT(accessToken).getClaim(AUTH_TOKEN_PAYLOAD_KEY_AUTHORIZATION).asString() == AUTH_TOKEN_PAYLOAD_VALUE_UNPROVEN
    }

    @JvmStatic
    fun isTokenRefreshRequired(accessToken: String?): Boolean {
        if (accessToken.isNullOrBlank()) {
            return false
        }
        val tokenTtr = JWT(accessToken).getClaim(AUTH_TOKEN_PAYLOAD_KEY_RDC_TTR).asDate()
        // Cuts the current time to whole seconds to match the second precision of the date claim;
        // for example, 1700000000999 ms becomes 1700000000000.
        val currentTimeMillisData = Date(System.currentTimeMillis() / 1000 * 1000)
        // A refresh is due only when now is strictly after rdc_ttr, and a token without that claim
        // never asks for one.
        return if (tokenTtr != null) currentTimeMillisData.after(tokenTtr) else false
    }

    fun getAuthTokenStringClaim(token: String, claimKey: String) = JWT(token).getClaim(claimKey).asString()

    fun getMemberIdFromToken(token: String?): String {
        if (token.isNullOrBlank()) {
            return ""
        }
        val jwt = JWT(token)
        // Return the member Id custom claim
        var memberId = jwt.getClaim(MEMBER_ID_CLAIM).asString()
        if (memberId == null) {
            // Try Auth0 subject as fallback
            val sub = jwt.subject?.split(PIPE) ?: emptyList()
            // A subject such as consumer|abc gives abc. A subject with no pipe, or no subject at
            // all, gives an empty string.
            memberId = if (sub.size > 1) sub[1] else ""
        }
        return memberId
    }
}
