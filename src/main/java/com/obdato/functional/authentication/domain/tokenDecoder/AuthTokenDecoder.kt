package com.obdato.functional.authentication.domain.tokenDecoder

import com.obdato.functional.authentication.enum_.AuthConnection

/**
 * Contract for decoding JSON Web Tokens (JWT) into structured properties.
 *
 * The [AuthTokenDecoder] reads information from access token claims, such as connection type,
 * authorization state, membership status, member id and token expiration.
 *
 * ## Usage
 * ```kotlin
 * val decoder: AuthTokenDecoder = AuthTokenDecoderImpl()
 * val connection = decoder.resolveConnection(token)
 * val memberId = decoder.getMemberId(token)
 * val expiration = decoder.getExpirationTime(token)
 * if (decoder.isAuthorizationProven(token)) {...}
 * ```
 *
 * ## Key Features
 * - Decodes connection type and member information from tokens
 * - Verifies authorization state as "proven" from token claims
 * - Checks whether the token's "rdc_ttr" time has passed
 * - Identifies if a member is new based on token claims
 * - Extracts the expiration time in milliseconds
 */
interface AuthTokenDecoder {

    /**
     * Determines the authentication connection type from a JWT access token.
     *
     * Takes the part of the "sub" claim before the first "|" and maps it to an [AuthConnection] value.
     *
     * @param accessToken the JWT access token
     * @return the [AuthConnection] representing the authentication connection type
     */
    fun resolveConnection(accessToken: String): AuthConnection

    /**
     * Evaluates if the provided token is expired based on its "rdc_ttr" claim.
     *
     * Compares the "rdc_ttr" claim with the current time truncated to whole seconds.
     *
     * @param accessToken the JWT access token to check for expiration
     * @return `true` if the token is expired, `false` otherwise or if the token is null, blank or has no such claim
     */
    fun isTokenExpired(accessToken: String?): Boolean

    /**
     * Checks whether the token's "authorization" claim is "proven".
     *
     * @param accessToken the JWT access token
     * @return `true` if authorization is proven, `false` otherwise
     */
    fun isAuthorizationProven(accessToken: String): Boolean

    /**
     * Retrieves the expiration timestamp of the token.
     *
     * @param accessToken the JWT access token
     * @return the token expiration time in milliseconds since epoch, or `null` if not present
     */
    fun getExpirationTime(accessToken: String): Long?

    /**
     * Determines if the token is associated with a newly registered member.
     *
     * @param accessToken the JWT access token
     * @return the value of the "new_member" claim, or `false` if it is absent
     */
    fun isNewMember(accessToken: String): Boolean

    /**
     * Extracts the member ID from the provided access token.
     *
     * This function first attempts to read the custom member id claim. If that claim is not present,
     * it falls back to extracting the second segment from the JWT `sub` claim (i.e., the ID portion
     * after the first "|" character).
     *
     * If the token is null or blank, or no such segment exists, an empty string is returned.
     *
     * @param token The JWT access token to parse.
     * @return The extracted member ID, or an empty string if not available.
     */
    fun getMemberId(token: String?): String
}
