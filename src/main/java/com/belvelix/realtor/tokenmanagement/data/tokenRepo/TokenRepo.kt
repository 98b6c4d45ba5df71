/*
 * Passes every token read, write and clear straight through to the injected token preferences,
 * adding no caching or validation.
 */
package com.belvelix.realtor.tokenmanagement.data.tokenRepo

import com.belvelix.realtor.tokenmanagement.data.tokenPrefs.ITokenPrefs
import com.belvelix.realtor.tokenmanagement.domain.tokenRepo.ITokenRepo
import javax.inject.Inject

class TokenRepo @Inject constructor(private val tokenPrefs: ITokenPrefs): ITokenRepo {
    override fun clearTokens() {
       tokenPrefs.clearTokens()
    }

    /**
     * With the TokenPrefs binding this returns an empty string, not null, when no token has been
     * stored or after clearTokens.
     */
    override fun getAccessToken(): String? = tokenPrefs.accessToken

    override fun setAccessToken(accessToken: String) {
        tokenPrefs.accessToken = accessToken
    }


    override var hasMigratedTokens: Boolean
        get() = tokenPrefs.hasMigratedTokens
        set(value) {
            tokenPrefs.hasMigratedTokens = value
        }


    override fun getRefreshToken(): String? = tokenPrefs.refreshToken

    override fun setRefreshToken(refreshToken: String) {
        tokenPrefs.refreshToken = refreshToken
    }
}
