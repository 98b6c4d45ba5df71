/*
 * Signs users in through an Auth0 web-auth flow, renews sessions with a refresh token, and stores
 * which login provider was used. logIn builds the redirect and custom parameters and waits for
 * credentials on the IO dispatcher. It then saves the provider, decodes the access token to tell a
 * sign-up from a login, and passes the tokens to the user management layer. Both logIn and
 * refreshSession report Auth0 failures in a detached coroutine and rethrow them as
 * RDCAuthException subtypes. The provider is kept as its enum name in the user store and read back
 * through loginProvider.
 */
package com.obdato.functional.authentication.domain.internal

import android.content.Context
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.foundation.analytics.extension.isUserSkip
import com.belvelix.foundation.analytics.extension.reportAuthException
import com.belvelix.realtor_core.config.EnvironmentManager
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.xToAnalyticActionOrThrow
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.BrowserUtil
import com.obdato.functional.authentication.ILoginProvider
import com.obdato.functional.authentication.R
import com.obdato.functional.authentication.domain.IRDCLoginManager
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.enum_.AuthAction
import com.obdato.functional.authentication.enum_.AuthConnection
import com.obdato.functional.authentication.enum_.LoginProvider
import com.obdato.functional.authentication.enum_.toConnectionName
import com.obdato.functional.authentication.exception.RDCAuthException
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The Auth0 API client and BrowserUtil are injected as Lazy. The API client is resolved only when
 * refreshSession calls get(), and the BrowserUtil wrapper is passed on to the reporter unresolved.
 */
internal class RDCLoginManager @Inject constructor(
    private val auth0LoginBuilder: WebAuthProvider.Builder,
    val userManagement: IUserManagement,
    private val userStore: IUserStore,
    private val auth0Api: Lazy<AuthenticationAPIClient>,
    private val trackerManager: RDCTrackerManager,
    private val browserUtilLazy: Lazy<BrowserUtil>,
    private val authTokenDecoder: AuthTokenDecoder,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : IRDCLoginManager,
    ILoginProvider {
    private fun logAuthenticationError(
        browserUtilLazy: Lazy<BrowserUtil>,
        action: Action,
        ex: AuthenticationException,
        customMessage: String = "",
        authConnection: String = "",
    ) {
        // The new scope is built on NonCancellable, so the report is not tied to the caller's
        // coroutine. It keeps running after the caller rethrows, and nobody waits for it.
        CoroutineScope(NonCancellable).launch {
            trackerManager.reportAuthException(
                browserUtilLazy = browserUtilLazy,
                action = action,
                exception = ex,
                authAction = customMessage,
                connection = authConnection,
            )
        }
    }

    /**
     * Exceptions are mapped to RDCAuthException subtypes for callers.
     */
    private fun mapException(ex: AuthenticationException): RDCAuthException =
        when {
            // The checks run in order and the first match wins. For example, an exception that is
            // both canceled and a user skip becomes AuthCancelException.
            ex.isAuthenticationCanceled -> {
                RDCAuthException.AuthCancelException(ex.message, ex)
            }
            ex.isUserSkip() -> {
                RDCAuthException.SkipButtonException(ex.message, ex)
            }
            // A deleted refresh token and an invalid refresh token both map to
            // RefreshTokenException. Anything unmatched falls through to GenericAuthException.
            ex.isRefreshTokenDeleted || ex.isInvalidRefreshToken -> {
                RDCAuthException.RefreshTokenException(ex.message, ex)
            }
            ex.isBrowserAppNotAvailable -> {
                RDCAuthException.BrowserNotAvailableException(ex.message, ex)
            }
            else -> {
                RDCAuthException.GenericAuthException(ex.message, ex)
            }
        }

    /**
     * Returns the access token first and the refresh token second.
     */
    override suspend fun refreshSession(refreshToken: String): Pair<String, String> {
        try {
            val renewCredentials = auth0Api.get().renewAuth(refreshToken).await()

            // A successful renewal is logged only to New Relic.
            trackerManager.logEvent(
                TrackingEvent.Custom(
                    action = Action.AUTH_AUTH0_RENEW_SUCCESS,
                    group = DevAnalyticGroup.AUTHENTICATION,
                ),
                TrackingDestination.NEW_RELIC,
            )

            // Keeps the given refresh token when none comes back
            return Pair(
                renewCredentials.accessToken,
                renewCredentials.refreshToken ?: refreshToken,
            )
        } catch (ex: AuthenticationException) {
            // No custom message or connection is known here, so both stay at their empty-string
            // defaults.
            logAuthenticationError(
                browserUtilLazy = browserUtilLazy,
                action = Action.AUTH_AUTH0_RENEW_ERROR,
                ex = ex,
            )

            // The report above has only been launched when this throw happens; it has not
            // finished.
            throw mapException(ex)
        }
    }

    override suspend fun logIn(
        context: Context,
        connection: AuthConnection,
        action: AuthAction,
        isUserFromFtueFlow: Boolean,
    ): LoginSignUpStatus {
        // Resolved on the calling thread before switching dispatchers. The same value goes both to
        // the redirect URI and to the "ext-skip-button-destination" parameter.
        val skipButtonDestination =
            context.getString(
                R.string.firstStringId,
                context.getString(R.string.secondStringId),
                EnvironmentManager.resolveEnvironmentValue(
                    context,
                    "login.obdato.com",
                    R.array.secondArrayId,
                ),
                EnvironmentManager.resolveBaseUrl(context),
            )

        try {
            // An AuthenticationException thrown inside this block reaches the catch below.
            // Exceptions of other types pass through without being logged or mapped.
            return withContext(ioDispatcher) {
                // Random login state, sent both as state and as a custom parameter
                val loginParameters = UUID.randomUUID().toString()
                // "screen_hint" carries the lowercased AuthAction name.
                val credentials =
                    auth0LoginBuilder
                        .withConnection(connection.toConnectionName())
                        .withRedirectUri(skipButtonDestination)
                        .withParameters(
                            mapOf(
                                "screen_hint" to action.name.lowercase(),
                                "ext-ftue-screen" to isUserFromFtueFlow.toString(),
                                "ext-skip-button-destination" to skipButtonDestination,
                                "ext-login-state" to loginParameters,
                            ),
                        )
                        .withState(loginParameters)
                        .await(context)

                // The provider is saved before the token is decoded and before signIn. If a later
                // step throws, AUTH0 stays recorded.
                saveLoginProvider(LoginProvider.AUTH0)

                // isNewMember alone picks the result: true gives SIGNED_UP, and false gives
                // LOGGED_IN.
                val isNewMember = authTokenDecoder.isNewMember(credentials.accessToken)
                // This local shadows the connection parameter. trackAttributes uses the connection
                // decoded from the token, while the catch block, outside this scope, reports the
                // requested parameter.
                val connection = authTokenDecoder.resolveConnection(credentials.accessToken)
                val authState =
                    if (isNewMember) {
                        LoginSignUpStatus.SIGNED_UP
                    } else {
                        LoginSignUpStatus.LOGGED_IN
                    }

                // A missing refresh token or email is passed on as an empty string.
                userManagement.signIn(
                    accessToken = credentials.accessToken,
                    refreshToken = credentials.refreshToken.orEmpty(),
                    userStatus = UserStatus.ACTIVE_USER,
                    updateEvent = UpdateEvent.Login,
                    action = authState.xToAnalyticActionOrThrow(),
                    email = credentials.user.email.orEmpty(),
                    isFromLoginOrSignUp = true,
                    trackAttributes = mapOf("authConnection" to connection.name.lowercase()),
                )

                authState
            }
        } catch (e: AuthenticationException) {
            // The report carries the requested AuthAction and AuthConnection names in lowercase,
            // so it can be matched to the login attempt that failed.
            logAuthenticationError(
                browserUtilLazy = browserUtilLazy,
                action = Action.AUTH_AUTH0_AUTHORIZATION_ERROR,
                ex = e,
                customMessage = action.name.lowercase(),
                authConnection = connection.name.lowercase(),
            )

            throw mapException(e)
        }
    }

    override val loginProvider: LoginProvider
        get() = LoginProvider.fromValue(userStore.getLoginProvider() ?: "")

    fun saveLoginProvider(loginProvider: LoginProvider) {
        // Stores the enum name, which the loginProvider getter reads back through
        // LoginProvider.fromValue.
        userStore.setLoginProvider(loginProvider.name)
    }

    companion object
}
