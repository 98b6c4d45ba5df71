/*
 * Contract for storing access and refresh tokens and a migration flag.
 */
package com.belvelix.realtor.tokenmanagement.data.tokenPrefs

interface ITokenPrefs {
    fun clearTokens()
    var accessToken: String?
    var hasMigratedTokens: Boolean
    var refreshToken: String?
}
