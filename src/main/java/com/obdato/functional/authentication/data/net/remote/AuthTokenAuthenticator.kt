/*
 * Lets OkHttp recover from rejected requests by refreshing the access token and replaying the
 * request with the new one. authenticate checks a switch and the retry chain, then runs
 * refreshAndRetry under a shared mutex. On success, buildRetryRequest copies the failed request
 * with a fresh bearer header. On failure, broadcastSignOut announces a sign-out and wipes stored
 * tokens and the session.
 */
package com.obdato.functional.authentication.data.net.remote

import com.newrelic.agent.android.instrumentation.Instrumented
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcaster
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.LogoutReason
import com.obdato.functional.authentication.domain.usecase.internal.RefreshTokenUseCase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Route

@Instrumented
internal class AuthTokenAuthenticator(
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val tokenRepository: TokenRepository,
    private val sessionRepository: SessionRepository,
    private val authenticationEventBroadcaster: AuthenticationEventBroadcaster,
    private val getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase,
) : Authenticator {

    public companion object

    // Serializes token refreshes across concurrent 401 responses.
    private val refreshMutex = Mutex()

    override fun authenticate(
        route: Route?,
        response: okhttp3.Response,
    ): Request? {
        // Returning null makes OkHttp give up and deliver the failed response unchanged.
        if (!getAuthRewriteEnabledUseCase()) return null
        // A prior 401 means the request was already replayed with a refreshed token and rejected
        // again, so stopping here prevents an endless refresh loop.
        if (response.priorResponse?.code == 401) return null

        // Authenticator is synchronous, so runBlocking holds OkHttp's calling thread until the
        // suspend refresh completes.
        return runBlocking {
            // Concurrent callers queue on the lock. Each one still runs its own refresh once it
            // gets the lock.
            refreshMutex.withLock {
                refreshAndRetry(response)
            }
        }
    }

    private suspend fun refreshAndRetry(failedResponse: okhttp3.Response): Request? {
        val refreshResult = refreshTokenUseCase.refreshToken()

        return if (refreshResult.isSuccess) {
            buildRetryRequest(failedResponse)
        } else {
            broadcastSignOut()
            null
        }
    }

    private suspend fun buildRetryRequest(failedResponse: okhttp3.Response): Request? {
        // Without a stored token after refresh, null hands the original failure back to the
        // caller.
        val accessToken = tokenRepository.getAccessToken() ?: return null
        // Graph endpoints take the token in the "Auth" header, the others in "Authorization".
        val url = failedResponse.request.url.toString()
        // The check matches "graph" anywhere in the full URL string, host and query included.
        val header = if (url.contains("graph")) "Auth" else "Authorization"
        return failedResponse.request.newBuilder()
            .header(header, "Bearer $accessToken")
            .build()
    }

    private suspend fun broadcastSignOut() {
        // The session is read before it is cleared below, so the event can still carry the
        // previous member id.
        val signedOutSession = sessionRepository.getSession()
        authenticationEventBroadcaster.broadcast(
            AuthenticationEvent.SignOut(
                previousMemberId = signedOutSession?.memberId,
                reason = LogoutReason.TokenRefreshFailed,
            ),
        )
        tokenRepository.clearTokens()
        sessionRepository.clearSession()
    }
}
