/*
 * Builds test JWT strings with a fixed issuer, audience and key id. fromAccessToken reads the
 * subject and authorization claims from an existing token and passes them to buildToken.
 * buildToken computes the time claims from the current clock, buildClaims assembles the payload
 * map, and the JJWT builder turns the headers and claims into the compact string.
 */
package com.belvelix.shared.token

import com.auth0.android.jwt.JWT
import io.jsonwebtoken.Jwts

object MockAuthTokenProvider {

    @JvmStatic
    fun fromAccessToken(accessToken: String): String {
        // The !! throws when the sub claim is missing or is not a string.
        val tokenPayloadSubject = JWT(accessToken).getClaim("sub").asString()!!
        val isProvenAuthorization = JWT(accessToken).getClaim("authorization").asString() == "proven"

        // Always yields an already expired access token, whatever the input token's own expiry is.
        return buildToken(
            isProvenAuthorization = isProvenAuthorization,
            isRefreshToken = false,
            expire = true,
            tokenPayloadSubject = tokenPayloadSubject
        )
    }

    private fun buildToken(isProvenAuthorization: Boolean,
                           isRefreshToken: Boolean,
                           expire: Boolean,
                           tokenPayloadSubject: String = "consumer|12b12a1d1234d1234e12345b",
                           memberIdPayloadSubject: String? = null,
                           newMember: Boolean? = null): String {

        val nowEpoch = System.currentTimeMillis() / 1000
        // Worked case for an expired access token: iat = now - 840, exp = now - 300 and rdc_ttr =
        // now - 180, so every time claim lies in the past.
        val expirationTime: Long = if (expire) nowEpoch - (14 * 60) else nowEpoch
        val tokenExpirationTime: Long
        val ttrTime: Long

        // A refresh token uses one 7-minute offset for both exp and ttr, and its payload carries
        // refresh_token in place of rdc_ttr.
        if (isRefreshToken) {
            ttrTime = if (expire) nowEpoch - (7 * 60) else nowEpoch + (7 * 60)
            tokenExpirationTime = ttrTime
        } else {
            tokenExpirationTime = if (expire) nowEpoch - (5 * 60) else nowEpoch + (5 * 60)
            ttrTime = if (expire) nowEpoch - 3 * 60 else nowEpoch + (3 * 60)
        }

        val claims = buildClaims(
            expirationTime,
            tokenExpirationTime,
            ttrTime,
            isProvenAuthorization,
            isRefreshToken,
            tokenPayloadSubject,
            memberIdPayloadSubject,
            newMember
        )

        val headers = mapOf(
            "kid" to  "testKeyId"
        )

        return Jwts.builder()
            .header()
            .add(headers)
            .and()
            .claims()
            .add(claims)
            .and()
            .compact() // builds the JWT string
    }

    private fun buildClaims(
        issuedAt: Long,
        tokenExpirationSecs: Long,
        ttrSecs: Long,
        isProvenAuthorization: Boolean,
        isRefreshToken: Boolean,
        tokenPayloadSubject: String,
        memberIdPayloadSubject: String?,
        newMember: Boolean?,
    ): HashMap<String, Any> {

        return HashMap<String, Any>().apply {
            put("iss", "accounts.test-issuer.example") // issuer
            put("iat", issuedAt) // issuanceTime
            put("exp", tokenExpirationSecs) //expirationTime
            put("audience", "testAudience")
            put("sub", tokenPayloadSubject)
            put("authorization", if (isProvenAuthorization) "proven" else "unproven")
            if (isRefreshToken) put("refresh_token", isRefreshToken)
            else put("rdc_ttr", ttrSecs) //timeToRevalidate
            // Optional claims are added only when their argument is non-null, and fromAccessToken
            // passes neither.
            if (memberIdPayloadSubject != null) put(
                "https://www.obdato.com/member_id",
                memberIdPayloadSubject
            )
            if (newMember != null) put("new_member", newMember)
        }
    }
}
