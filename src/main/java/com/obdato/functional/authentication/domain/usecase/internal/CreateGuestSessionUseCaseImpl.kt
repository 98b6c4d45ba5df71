/*
 * Turns a device id into a guest session, running the whole flow, retries included, on the IO
 * dispatcher. The retry helper's Result feeds mapCatching, where processAuthResult turns the
 * tokens into a member id and session, and then the login event and success log follow. Because
 * mapCatching turns any exception thrown there into a failure, the one onFailure handler records
 * both authentication and processing errors.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcaster
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.AuthenticationMethod
import com.obdato.functional.authentication.domain.model.RetryConfig
import com.obdato.functional.authentication.domain.model.UserType
import com.obdato.functional.authentication.domain.model.getTag
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.CreateGuestSessionUseCase
import com.obdato.functional.authentication.domain.util.retryWithExponentialBackoff
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Concrete [CreateGuestSessionUseCase] impl. Authenticates with the device id
 * (retried with exponential backoff), processes the returned tokens into a
 * guest session and broadcasts a login event. Failures are recorded and
 * returned as a failed [Result].
 */
internal class CreateGuestSessionUseCaseImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val authRepository: AuthRepository,
    private val tokenRepository: TokenRepository,
    private val sessionRepository: SessionRepository,
    private val authTokenDecoder: AuthTokenDecoder,
    private val authenticationEventBroadcaster: AuthenticationEventBroadcaster,
    private val authObservability: AuthObservability
) : CreateGuestSessionUseCase {
    override suspend fun invoke(deviceId: String, retryConfig: RetryConfig): Result<AuthSession> =
        withContext(ioDispatcher) {
            // Built once, so every retry sends the same credentials, and its tag is also passed on
            // as the auth provider type.
            val credentials = AuthCredentials.Device(deviceId)

            // Each failed attempt is reported through logRetryFailure before the next try.
            retryWithExponentialBackoff(
                config = retryConfig,
                onRetry = ::logRetryFailure
            ) {
                // Only this call is retried; the token processing below runs once, on the final
                // successful result.
                authRepository.authenticate(credentials)
            }.mapCatching { authResult ->
                val (memberId, session) = processAuthResult(
                    tokens = authResult.tokens,
                    userType = UserType.GUEST_USER,
                    email = authResult.email.orEmpty(),
                    authProviderType = credentials.getTag(),
                    tokenRepository = tokenRepository,
                    sessionRepository = sessionRepository,
                    authTokenDecoder = authTokenDecoder
                )

                // The event is sent only after processAuthResult returns, so listeners never hear
                // of a login whose session was not built; isNewGuestAccount is always true on this
                // path.
                authenticationEventBroadcaster.broadcast(
                    AuthenticationEvent.Login(
                        memberId = memberId,
                        method = AuthenticationMethod.DeviceIdentifier,
                        isNewGuestAccount = true
                    )
                )

                authObservability.logGuestSessionCreated()
                // As the last expression of mapCatching, the session becomes the success value of
                // the returned Result.
                session
            }.onFailure { exception ->
                authObservability.recordTypedFailure(exception)
            }
        }

    private fun logRetryFailure(attempt: Int, error: Throwable?) {
        // Only the error's simple class name is logged, not its message.
        authObservability.logGuestRetryAttempt(
            attempt = attempt,
            errorType = error?.let { it::class.simpleName } ?: ""
        )
    }
}
