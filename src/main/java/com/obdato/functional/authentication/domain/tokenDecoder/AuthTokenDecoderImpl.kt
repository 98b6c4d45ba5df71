/*
 * Reads claims from JWT access tokens with the auth0 JWT library to implement AuthTokenDecoder.
 * Each method parses the token anew and keeps no state, so calls may come in any order. Only the
 * two methods that take a nullable token check for null or blank input, returning false or an
 * empty string.
 */
package com.obdato.functional.authentication.domain.tokenDecoder

import com.auth0.android.jwt.JWT
import com.obdato.functional.authentication.enum_.AuthConnection
import com.obdato.functional.authentication.enum_.toAuthConnection
import java.util.Date
import javax.inject.Inject
import kotlin.math.floor

public class AuthTokenDecoderImpl @Inject constructor() : AuthTokenDecoder {

    override fun resolveConnection(
        accessToken: String
    ): AuthConnection {
        // A "sub" without "|" yields the whole value, and a missing "sub" passes an empty string
        // to toAuthConnection.
        val connection = JWT(accessToken).getClaim("sub").asString()?.split("|")?.firstOrNull()
        return connection.orEmpty().toAuthConnection()
    }

    override fun isTokenExpired(
        accessToken: String?
    ): Boolean {
        if (accessToken.isNullOrBlank()) return false
        val decodedToken = JWT(accessToken).getClaim("rdc_ttr").asDate()
        // Drops the milliseconds, so 1700000000999 becomes 1700000000000. Because after is strict,
        // a token whose rdc_ttr equals the current second is not yet expired.
        val tokenTimestamp = (floor(Date().time.toDouble() / 1000) * 1000).toLong()
        val tokenDate = Date(tokenTimestamp)
        decodedToken?.let {
            return tokenDate.after(it)
        }
        return false
    }

    override fun isAuthorizationProven(
        accessToken: String
    ): Boolean {
        return JWT(accessToken).getClaim("authorization").asString() == "proven"
    }

    override fun getExpirationTime(
        accessToken: String
    ): Long? {
        return JWT(accessToken).expiresAt?.time
    }

    override fun isNewMember(
        accessToken: String
    ): Boolean {
        // An absent new_member claim counts as false.
        return JWT(accessToken).getClaim("new_member").asBoolean() ?: false
    }

    override fun getMemberId(token: String?): String {
        if (token.isNullOrBlank()) return ""

        val jwt = JWT(token)

        // Try the custom member id claim first.
        jwt.getClaim("https://www.obdato.com/member_id").asString()?.let { return it }

        // Fall back to the second "|"-separated segment of the sub claim.
        val sub = jwt.subject.orEmpty()
        // For a sub of "auth0|abc" this returns "abc", and "a|b|c" returns "b". A sub without "|"
        // returns an empty string.
        val subParts = sub.split("|").toTypedArray()
        return if (subParts.size > 1) subParts[1] else ""
    }

    private companion object
}
