/*
 * Signs a user in: the credentials are authenticated through AuthRepository, then the returned
 * tokens and session are handed to processAuthResult, a Login or SignUp event is broadcast, and
 * timing, success and failure are reported to AuthObservability. The work runs on the IO
 * dispatcher, and any exception in the post-authentication steps becomes a failed Result instead
 * of escaping the call.
 */
package com.obdato.functional.authentication.domain.usecase.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.obdato.functional.authentication.data.repository.AuthRepository
import com.obdato.functional.authentication.data.repository.SessionRepository
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.event.broadcaster.AuthenticationEventBroadcaster
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthResult
import com.obdato.functional.authentication.domain.model.AuthSession
import com.obdato.functional.authentication.domain.model.AuthenticationEvent
import com.obdato.functional.authentication.domain.model.UserType
import com.obdato.functional.authentication.domain.model.getCredentialsTypeName
import com.obdato.functional.authentication.domain.model.getTag
import com.obdato.functional.authentication.domain.model.toAuthenticationMethod
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.SignInUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class SignInUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val tokenRepository: TokenRepository,
    private val sessionRepository: SessionRepository,
    private val authenticationEventBroadcaster: AuthenticationEventBroadcaster,
    private val authTokenDecoder: AuthTokenDecoder,
    private val authObservability: AuthObservability,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : SignInUseCase {
    override suspend fun invoke(credentials: AuthCredentials, launchSource: String?): Result<AuthSession> = withContext(ioDispatcher) {
        val credentialsType = credentials.getCredentialsTypeName()
        // The start time is taken before authentication, so the reported duration covers the
        // authenticate call plus token processing and the event broadcast.
        val startTime = System.currentTimeMillis()

        // mapCatching runs post-processing only when authenticate succeeded and turns any
        // exception thrown there into a failure, so a failing token or session step still reaches
        // the onFailure branch below.
        val result = authRepository
            .authenticate(credentials)
            .mapCatching { authResult -> processTokensAfterSignIn(credentials, authResult, launchSource) }

        result.onSuccess {
            val duration = System.currentTimeMillis() - startTime
            authObservability.logSignIn(credentialsType)
            authObservability.trackSignInPerformance(duration, credentialsType)
        }
        // Failures from either step are recorded through recordSignUpError, tagged with the same
        // credentials type name used for the success metrics.
        result.onFailure {
            authObservability.recordSignUpError(it, credentialsType)
        }

        return@withContext result
    }

    /**
     * Handles post-authentication processing:
     * - Processes tokens and session via processAuthResult
     * - Broadcasts appropriate event (Login or SignUp)
     * - Returns created AuthSession
     */
    private suspend fun processTokensAfterSignIn(
        credentials: AuthCredentials,
        authResult: AuthResult,
        launchSource: String?
    ): AuthSession {
        // Device credentials produce a guest session; every other credential kind is treated as an
        // active user.
        val userType = if (credentials is AuthCredentials.Device) {
            UserType.GUEST_USER
        } else {
            UserType.ACTIVE_USER
        }
        val tag = credentials.getTag()

        // A null email is passed on here as an empty string, while the broadcast event below keeps
        // the raw, possibly null, email.
        val (memberId, session) = processAuthResult(
            tokens = authResult.tokens,
            userType = userType,
            email = authResult.email.orEmpty(),
            authProviderType = tag,
            tokenRepository = tokenRepository,
            sessionRepository = sessionRepository,
            authTokenDecoder = authTokenDecoder
        )

        // Only social sign-ins can count as sign-ups, and only when the decoder reports a new
        // member from the access token; device and other credentials always broadcast Login.
        val isSignUp = (
                credentials is AuthCredentials.Social &&
                        authTokenDecoder.isNewMember(authResult.tokens.accessToken)
                )

        val event: AuthenticationEvent = if (isSignUp) {
            AuthenticationEvent.SignUp(
                memberId = memberId,
                method = credentials.toAuthenticationMethod(),
                emailOptIn = false,
                emailAddress = authResult.email,
                launchSource = launchSource,
            )
        } else {
            AuthenticationEvent.Login(
                memberId = memberId,
                method = credentials.toAuthenticationMethod(),
                isGuestAccount = userType == UserType.GUEST_USER,
                emailAddress = authResult.email,
                launchSource = launchSource,
            )
        }
        // The broadcast happens only after processAuthResult has returned; if that call throws, no
        // event is sent and the caller receives a failure.
        authenticationEventBroadcaster.broadcast(event)
        return session
    }
}
