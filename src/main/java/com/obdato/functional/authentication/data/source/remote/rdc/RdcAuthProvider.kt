/*
 * Signs users in, signs them up and refreshes access tokens by calling AuthenticationApi on the
 * injected IO dispatcher, and returns each outcome as a Result<AuthResult> rather than throwing.
 * The public methods dispatch on the AuthCredentials subtype to private helpers. Each helper makes
 * one Retrofit call inside a try block and turns a thrown exception into a NetworkError failure,
 * but rethrows cancellation. The Response then passes through toAuthResult or toSocialAuthResult,
 * which separate HTTP errors, bodies without a token and successes. Email and social calls read
 * the current access token from TokenRepository and send it as a bearer header, so they depend on
 * whatever token is stored at call time.
 */
package com.obdato.functional.authentication.data.source.remote.rdc

import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.javalib.model.SignUpPointOfEntry
import com.belvelix.realtor_core.settings.ISettings
import com.obdato.functional.authentication.data.net.model.request.DeviceAuthGrantRequest
import com.obdato.functional.authentication.data.net.model.request.FacebookAuthGrantRequest
import com.obdato.functional.authentication.data.net.model.request.GoogleAuthGrantRequest
import com.obdato.functional.authentication.data.net.model.request.RefreshTokenGrantRequest
import com.obdato.functional.authentication.data.net.model.request.SignInPasswordGrantRequest
import com.obdato.functional.authentication.data.net.model.request.SignUpPasswordGrantRequest
import com.obdato.functional.authentication.data.net.model.response.AuthTokenResponse
import com.obdato.functional.authentication.data.net.model.response.SocialAuthTokenResponse
import com.obdato.functional.authentication.data.net.remote.AuthenticationApi
import com.obdato.functional.authentication.data.provider.AuthProvider
import com.obdato.functional.authentication.data.provider.AuthProviderException
import com.obdato.functional.authentication.data.repository.TokenRepository
import com.obdato.functional.authentication.domain.model.AuthCredentials
import com.obdato.functional.authentication.domain.model.AuthError
import com.obdato.functional.authentication.domain.model.AuthResult
import com.obdato.functional.authentication.domain.model.AuthTokens
import com.obdato.functional.authentication.domain.model.SocialProvider
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * RDC Native implementation of AuthProvider.
 *
 * This provider uses:
 * - AuthenticationApi for network calls
 * - TokenRepository for reading the current access token
 */
internal class RdcAuthProvider @Inject constructor(
    private val authenticationApi: AuthenticationApi,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val tokenRepository: TokenRepository,
) : AuthProvider {

    /**
     * The when is used as an expression with no else branch, so it must cover every
     * AuthCredentials subtype, and a new subtype will not compile until it is routed here. The
     * whole dispatch runs on ioDispatcher, so the helpers below do no dispatcher switching of
     * their own.
     */
    override suspend fun authenticate(credentials: AuthCredentials): Result<AuthResult> =
        withContext(ioDispatcher) {
            when (credentials) {
                is AuthCredentials.Email -> authenticateWithEmail(credentials)
                is AuthCredentials.Device -> authenticateWithDevice(credentials)
                is AuthCredentials.Social -> authenticateWithSocial(credentials)
            }
        }

    override suspend fun signUp(
        credentials: AuthCredentials,
        signUpEntryPoint: String,
    ): Result<AuthResult> =
        withContext(ioDispatcher) {
            // Social sign-up reuses the sign-in path unchanged, so signUpEntryPoint only reaches
            // the server for Email credentials. Device credentials never reach the network here;
            // they get an UnsupportedOperationException failure that points the caller to
            // createGuestSession().
            when (credentials) {
                is AuthCredentials.Email -> signUpWithEmail(credentials, signUpEntryPoint)
                is AuthCredentials.Device -> unsupportedCredentials("Device", "createGuestSession()")
                is AuthCredentials.Social -> authenticateWithSocial(credentials)
            }
        }

    /**
     * Unlike the helpers, this call sends no bearer header and builds its own AuthResult with a
     * null email, because a refresh has no username to carry over.
     */
    override suspend fun refreshAccessToken(refreshToken: String): Result<AuthResult> =
        withContext(ioDispatcher) {
            val response =
                try {
                    authenticationApi.refreshToken(
                        clientIdWithoutVersionName = appConfig.plainHeader,
                        clientVersionName = appConfig.versionName,
                        visitorId = settings.trackingVisitorId,
                        refreshTokenGrantRequest = RefreshTokenGrantRequest(refreshToken = refreshToken),
                    )
                } catch (e: Throwable) {
                    // The catch takes every Throwable. Coroutine cancellation has to be rethrown
                    // so that it is not reported as a network error and the cancelled coroutine
                    // actually stops.
                    if (e is CancellationException) throw e
                    return@withContext Result.failure(
                        AuthProviderException(
                            AuthError.NetworkError(throwable = e),
                            e,
                        ),
                    )
                }

            // The failures are split three ways. A thrown exception becomes NetworkError, a
            // non-2xx reply goes through mapHttpResponseError, and a 2xx reply with no body or no
            // access token becomes AuthError.Unknown.
            if (response.isSuccessful) {
                val body = response.body()
                // Like toAuthResult, this checks that the body is present and carries an access
                // token.
                if (body != null && body.accessToken != null) {
                    Result.success(AuthResult(body.toAuthTokens(), email = null))
                } else {
                    Result.failure(AuthProviderException(AuthError.Unknown()))
                }
            } else {
                Result.failure(AuthProviderException(response.mapHttpResponseError()))
            }
        }

    /**
     * The email is passed as the username, so a successful AuthResult carries the address the user
     * typed.
     */
    private suspend fun authenticateWithEmail(credentials: AuthCredentials.Email): Result<AuthResult> {
        val response =
            try {
                authenticationApi.signInWithPassword(
                    accessToken = getBearerToken(),
                    clientIdWithoutVersionName = appConfig.plainHeader,
                    clientVersionName = appConfig.versionName,
                    visitorId = settings.trackingVisitorId,
                    signInPasswordGrantRequest =
                        SignInPasswordGrantRequest(
                            email = credentials.email,
                            password = credentials.password,
                        ),
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                // The early return skips response handling, because response has no value when the
                // call throws.
                return e.toNetworkFailure()
            }

        return response.toAuthResult(username = credentials.email)
    }

    /**
     * This is only reached from signUp with Email credentials. It shares the headers, the
     * cancellation rule and the result mapping with authenticateWithEmail.
     */
    private suspend fun signUpWithEmail(
        credentials: AuthCredentials.Email,
        signUpEntryPoint: String,
    ): Result<AuthResult> {
        val response =
            try {
                authenticationApi.signUpWithPassword(
                    accessToken = getBearerToken(),
                    clientIdWithoutVersionName = appConfig.plainHeader,
                    clientVersionName = appConfig.versionName,
                    visitorId = settings.trackingVisitorId,
                    signUpPasswordGrantRequest =
                        SignUpPasswordGrantRequest(
                            email = credentials.email,
                            password = credentials.password,
                            // The provider is not told the marketing choice; SignUpUseCase reports
                            // it with its SignUp event.
                            marketingEmailsOptIn = false,
                            pointOfEntry =
                                signUpEntryPoint.ifEmpty { SignUpPointOfEntry.APP_REGISTRATION_FORM.pointOfEntryString },
                        ),
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                return e.toNetworkFailure()
            }

        return response.toAuthResult(username = credentials.email)
    }

    /**
     * Used for both sign-in and sign-up. Only the request type and the endpoint differ between
     * providers, while the headers are the same.
     */
    private suspend fun authenticateWithSocial(credentials: AuthCredentials.Social): Result<AuthResult> {
        val response =
            try {
                // The token is read inside the try, so an exception from TokenRepository is also
                // reported as a NetworkError failure, not thrown.
                val authBearerToken = getBearerToken()
                when (credentials.provider) {
                    // A null userId is sent as an empty string, so the request always has a
                    // non-null googleClientId.
                    SocialProvider.GOOGLE ->
                        authenticationApi.googleSignIn(
                            accessToken = authBearerToken,
                            clientIdWithoutVersionName = appConfig.plainHeader,
                            clientVersionName = appConfig.versionName,
                            visitorId = settings.trackingVisitorId,
                            googleAuthGrantRequest =
                                GoogleAuthGrantRequest(
                                    googleToken = credentials.token,
                                    googleClientId = credentials.userId.orEmpty(),
                                ),
                        )

                    // The Facebook request carries only the provider token; userId is not sent.
                    SocialProvider.FACEBOOK ->
                        authenticationApi.facebookSignIn(
                            accessToken = authBearerToken,
                            clientIdWithoutVersionName = appConfig.plainHeader,
                            clientVersionName = appConfig.versionName,
                            visitorId = settings.trackingVisitorId,
                            facebookAuthGrantRequest = FacebookAuthGrantRequest(facebookToken = credentials.token),
                        )
                }
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                return e.toNetworkFailure()
            }

        // Social replies use a separate response type, so they go through toSocialAuthResult. The
        // username comes from credentials.email, not from the server.
        return response.toSocialAuthResult(username = credentials.email)
    }

    /**
     * This is only reached from authenticate; signUp rejects Device credentials before any call.
     */
    private suspend fun authenticateWithDevice(credentials: AuthCredentials.Device): Result<AuthResult> {
        val response =
            try {
                // Device sign-in sends no bearer, app or visitor headers. plainHeader goes in the
                // body as clientAppId instead.
                authenticationApi.deviceSignIn(
                    deviceAuthGrantRequest =
                        DeviceAuthGrantRequest(
                            deviceId = credentials.deviceId,
                            clientAppId = appConfig.plainHeader,
                        ),
                )
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                return e.toNetworkFailure()
            }

        // A device session has no username, so the result's email is null.
        return response.toAuthResult(username = null)
    }

    /**
     * Retrieves the current access token from TokenRepository and formats it as a Bearer token.
     * Returns null if no access token is available.
     *
     * @return "Bearer {token}" or null if no token available
     */
    private suspend fun getBearerToken(): String? =
        tokenRepository.getAccessToken()?.let { "Bearer $it" }

    /**
     * A body counts as usable only when it is non-null and has an access token. For example, a 200
     * reply whose accessToken is null goes to mapAuthTokenResponseError, which receives the
     * nullable body. A 401 reply never looks at the body and goes straight to
     * mapHttpResponseError.
     */
    private fun Response<AuthTokenResponse>.toAuthResult(username: String?): Result<AuthResult> =
        if (isSuccessful) {
            val body = body()
            if (body != null && body.accessToken != null) {
                Result.success(AuthResult(body.toAuthTokens(), username))
            } else {
                Result.failure(AuthProviderException(body.mapAuthTokenResponseError()))
            }
        } else {
            Result.failure(AuthProviderException(mapHttpResponseError()))
        }

    /**
     * Mirrors toAuthResult for SocialAuthTokenResponse. It applies the same token check but uses
     * the social token and error mappers.
     */
    private fun Response<SocialAuthTokenResponse>.toSocialAuthResult(username: String?): Result<AuthResult> =
        if (isSuccessful) {
            val body = body()
            if (body != null && body.accessToken != null) {
                Result.success(AuthResult(body.toSocialAuthTokens(), username))
            } else {
                Result.failure(AuthProviderException(body.mapSocialAuthTokenResponseError()))
            }
        } else {
            Result.failure(AuthProviderException(mapHttpResponseError()))
        }

    /**
     * Revoke authentication tokens (logout).
     *
     * Revoking tokens is not supported by the RDC Native API, so this always returns a failure.
     */
    override suspend fun revokeTokens(accessToken: String): Result<Unit> =
        Result.failure(
            UnsupportedOperationException(
                "RDC Native authentication does not support revoking authentication tokens",
            ),
        )

    /**
     * The cause is passed twice: once inside NetworkError and once as the exception's cause, so it
     * stays visible in the stack trace.
     */
    private fun Throwable.toNetworkFailure(): Result<AuthResult> =
        Result.failure(AuthProviderException(AuthError.NetworkError(throwable = this), this))

    /**
     * Unlike the other failures, this one is a plain UnsupportedOperationException and not an
     * AuthProviderException. A caller that only inspects AuthError will not see it as an auth
     * error. For example, ("Device", "createGuestSession()") gives the message "Device
     * authentication is not supported by RdcAuthProvider. Use createGuestSession() instead."
     */
    private fun unsupportedCredentials(
        credentialType: String,
        suggestion: String,
    ): Result<AuthResult> =
        Result.failure(
            UnsupportedOperationException(
                "$credentialType authentication is not supported by RdcAuthProvider. " +
                    "Use $suggestion instead.",
            ),
        )
}
