/*
 * Reads the connection type, expiry, new-member flag and member id out of access tokens.
 */
package com.melrirex.auth.domain.tokenDecoder

import com.melrirex.auth.enum_.AuthConnection

interface AuthTokenDecoder {
    fun getConnection(accessToken: String): AuthConnection
    fun isExpired(accessToken: String?): Boolean
    fun isNewMember(accessToken: String): Boolean
    fun getMemberId(token: String?): String
}
