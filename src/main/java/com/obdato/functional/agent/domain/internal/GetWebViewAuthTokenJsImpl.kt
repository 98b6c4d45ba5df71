/*
 * Builds a JavaScript call to window.setAuthToken with a valid access token and the stored expiry
 * value, and emits it as one string.
 */
package com.obdato.functional.agent.domain.internal

import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.agent.domain.usecase.GetWebViewAuthTokenJs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetWebViewAuthTokenJsImpl @Inject constructor(
    private val bridge: TempAuthRewriteTokenManagerBridge,
    private val userStore: IUserStore
) : GetWebViewAuthTokenJs {
    override fun invoke(): Flow<String> = flow {
        // Runs again on every collection because the flow is cold. If no valid token is returned,
        // the exception reaches the collector and nothing is emitted.
        val token = bridge.getValidAccessTokenOrThrow()
        val function = "window.setAuthToken(\"$token\",${userStore.accessTokenExpirationDate})"
        emit(function)
    }
}
