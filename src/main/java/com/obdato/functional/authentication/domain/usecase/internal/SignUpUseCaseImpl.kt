/*
 * Signs up a user with email-style credentials and returns the resulting session wrapped in a
 * Result. signUp runs on the IO dispatcher and rejects Social and Device credentials. It then
 * validates Email credentials client-side and calls the auth repository. On success,
 * processTokensAfterSignUp turns the repository's tokens into a session and broadcasts a SignUp
 * event. Every outcome that reaches the repository call is reported to observability, as a sign-up
 * log on success or an error record on failure.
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
import com.obdato.functional.authentication.domain.model.EmailAndPasswordResult
import com.obdato.functional.authentication.domain.model.UserType
import com.obdato.functional.authentication.domain.model.getCredentialsTypeName
import com.obdato.functional.authentication.domain.model.getTag
import com.obdato.functional.authentication.domain.model.toAuthenticationMethod
import com.obdato.functional.authentication.domain.model.toDescription
import com.obdato.functional.authentication.domain.observability.AuthObservability
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.SignUpUseCase
import com.obdato.functional.authentication.domain.usecase.ValidateEmailAndPasswordUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class SignUpUseCaseImpl @Inject constructor(
    private val authRepository: AuthRepository,
    private val tokenRepository: TokenRepository,
    private val sessionRepository: SessionRepository,
    private val authenticationEventBroadcaster: AuthenticationEventBroadcaster,
    private val authTokenDecoder: AuthTokenDecoder,
    private val authObservability: AuthObservability,
    private val validateEmailAndPasswordUseCase: ValidateEmailAndPasswordUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SignUpUseCase {

    /**
     * Processes the result of a successful sign-up and broadcasts a SignUp event.
     */
    private suspend fun processTokensAfterSignUp(
        credentials: AuthCredentials,
        authResult: com.obdato.functional.authentication.domain.model.AuthResult,
        emailOptIn: Boolean,
        launchSource: String,
        signUpEntryPoint: String,
    ): AuthSession {
        // The credentials' tag is passed as the auth provider type that processAuthResult receives
        // alongside the tokens.
        val tag = credentials.getTag()
        // processAuthResult gets the repositories and decoder and returns the member id and
        // session as a pair. Sign-up always uses ACTIVE_USER, and a missing email becomes an empty
        // string.
        val (userId, session) = processAuthResult(
            tokens = authResult.tokens,
            userType = UserType.ACTIVE_USER,
            email = authResult.email.orEmpty(),
            authProviderType = tag,
            tokenRepository = tokenRepository,
            sessionRepository = sessionRepository,
            authTokenDecoder = authTokenDecoder,
        )
        // The event is sent only after processAuthResult returns, so a throw there means no SignUp
        // broadcast. Email credentials supply their own address; other types fall back to the
        // address in the auth result, which may be null.
        authenticationEventBroadcaster.broadcast(
            AuthenticationEvent.SignUp(
                memberId = userId,
                method = credentials.toAuthenticationMethod(),
                emailOptIn = emailOptIn,
                emailAddress = (credentials as? AuthCredentials.Email)?.email ?: authResult.email,
                launchSource = launchSource,
                signUpEntryPoint = signUpEntryPoint,
            ),
        )
        return session
    }

    override suspend fun signUp(
        credentials: AuthCredentials,
        emailOptIn: Boolean,
        launchSource: String,
        signUpEntryPoint: String,
    ): Result<AuthSession> = withContext(ioDispatcher) {
        // This is computed up front so both observability calls at the end use the same type name.
        val credentialsType = credentials.getCredentialsTypeName()

        // These early returns skip the repository and observability entirely, so rejected
        // credential types are never logged.
        if (credentials is AuthCredentials.Social) {
            return@withContext Result.failure(
                UnsupportedOperationException(
                    "Social credentials are not supported for sign-up. Use signIn() — isNewMember on the response determines whether it was a registration.",
                ),
            )
        }
        if (credentials is AuthCredentials.Device) {
            return@withContext Result.failure(
                UnsupportedOperationException("Device credentials are not supported for sign-up. Use createGuestSession().")
            )
        }

        // Validate email and password client-side before calling the repository
        if (credentials is AuthCredentials.Email) {
            // Validation runs only for Email credentials; other remaining types go straight to the
            // repository.
            val validation = validateEmailAndPasswordUseCase(
                email = credentials.email,
                password = credentials.password,
            )
            if (validation !is EmailAndPasswordResult.Valid) {
                // Any non-Valid result is turned into an IllegalArgumentException carrying its
                // description, and nothing is recorded in observability.
                return@withContext Result.failure(IllegalArgumentException(validation.toDescription()))
            }
        }

        // A repository failure is passed through unchanged. On success, runCatching converts any
        // exception from token processing or broadcasting into a failed Result, so a sign-up the
        // server accepted can still return failure.
        val result = authRepository.signUp(credentials, signUpEntryPoint).fold(
            onSuccess = { authResult ->
                runCatching {
                    processTokensAfterSignUp(
                    credentials = credentials,
                    authResult = authResult,
                    emailOptIn = emailOptIn,
                    launchSource = launchSource,
                    signUpEntryPoint = signUpEntryPoint,
                )
                }
            },
            onFailure = { error -> Result.failure(error) },
        )
        // Success and failure each trigger exactly one observability call. The failure path also
        // covers exceptions caught from processTokensAfterSignUp.
        if (result.isSuccess) {
            authObservability.logSignUp(credentialsType)
        }
        result.onFailure { authObservability.recordSignInError(it, credentialsType) }
        result
    }
}
