/*
 * Decodes each token with the auth0 JWT class and reads single claims from it, falling back to a
 * default when a claim is missing. isExpired and getMemberId return false and "" for a null or
 * blank token. getConnection and isNewMember always decode their input.
 */
package com.melrirex.auth.domain.tokenDecoder

import com.auth0.android.jwt.JWT
import com.melrirex.auth.enum_.AuthConnection
import com.melrirex.auth.enum_.toAuthConnection
import java.util.Date
import kotlin.math.floor

class AuthTokenDecoderImpl : AuthTokenDecoder {

    override fun getConnection(accessToken: String): AuthConnection {
        val jwt = JWT(accessToken)
        // The connection is the part of "sub" before the first "|". For example,
        // "google-oauth2|123" maps to GOOGLE. A missing claim becomes "", which maps to EMAIL.
        return jwt.getClaim("sub")
            .asString()
            ?.split("|")
            ?.firstOrNull()
            .orEmpty()
            .toAuthConnection()
    }

    override fun isExpired(accessToken: String?): Boolean {
        if (accessToken.isNullOrBlank()) return false

        val jwt = JWT(accessToken)
        val expiresAt = jwt.getClaim("rdc_ttr").asDate()
        // Current time in milliseconds, truncated to whole seconds
        val currentSeconds = floor(Date().time / 1000.0).times(1000).toLong()
        val currentDate = Date(currentSeconds)

        // A token without the rdc_ttr date claim counts as not expired.
        return expiresAt?.let { currentDate.after(expiresAt) } ?: false
    }

    override fun isNewMember(accessToken: String): Boolean {
        val jwt = JWT(accessToken)
        val newUser = jwt.getClaim("new_member")
        return newUser.asBoolean() ?: false
    }

    override fun getMemberId(token: String?): String {
        if (token.isNullOrBlank()) return ""
        val jwt = JWT(token)
        val rdcMemberId = jwt.getClaim("https://www.obdato.com/member_id").asString()
        return if (rdcMemberId != null) {
            rdcMemberId
        } else {
            // The fallback is the part of "sub" after the first "|". For example, "auth0|abc"
            // gives "abc", and a subject with no "|" gives "".
            val auth0UserId = jwt.subject?.split("|") ?: listOf()
            if (auth0UserId.size > 1) auth0UserId[1] else ""
        }
    }

    private companion object {}
}
