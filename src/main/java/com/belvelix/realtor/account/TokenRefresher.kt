package com.belvelix.realtor.account

import com.belvelix.realtor.tokenmanagement.data.legacyAuth.response.AuthenticationGrantResponse
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.IUserAccountRepository
import rx.Observable

/**
 * Trades the stored refresh token for a new pair of tokens and stores them, for the embedded
 * screens that ask for fresh tokens.
 */
class TokenRefresher(
    private val userStore: IUserStore,
    private val userAccountRepository: IUserAccountRepository
) {

    /**
     * Fails without a request when no refresh token is stored. A reply without both tokens is
     * passed on but not stored, so the tokens held stay as they were.
     */
    fun refreshToken(): Observable<AuthenticationGrantResponse> {
        val refreshToken = userStore.refreshToken
        if (refreshToken.isNullOrEmpty()) {
            return Observable.error(IllegalStateException("No refresh token stored"))
        }
        return userAccountRepository.refreshTokenGrant(refreshToken)
            .doOnNext { response ->
                if (!response.accessToken.isNullOrEmpty() && !response.refreshToken.isNullOrEmpty()) {
                    userStore.setAccessToken(response.accessToken)
                    userStore.setRefreshToken(response.refreshToken)
                }
            }
    }
}
