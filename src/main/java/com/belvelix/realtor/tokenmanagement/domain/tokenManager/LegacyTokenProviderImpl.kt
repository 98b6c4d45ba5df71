/*
 * Adapts ITokenManager to LegacyTokenProvider; clearing passes false for the migration flag.
 */
package com.belvelix.realtor.tokenmanagement.domain.tokenManager

import com.obdato.functional.authentication.core.LegacyTokenProvider
import javax.inject.Inject

class LegacyTokenProviderImpl @Inject constructor(
    private val tokenManager: ITokenManager
) : LegacyTokenProvider {
    override fun clearTokens() {
        tokenManager.clearTokens(false)
    }

    override fun getTokens(): Pair<String?, String?> {
        // The two tokens are read by separate calls, and either may be null.
        return Pair(tokenManager.getAccessToken(), tokenManager.getRefreshToken())
    }
}
