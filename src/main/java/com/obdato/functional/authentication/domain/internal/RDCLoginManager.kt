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
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.LoginSignUpStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.javalib.model.domain.enums.xToAnalyticActionOrThrow
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.obdato.functional.authentication.ILoginProvider
import com.obdato.functional.authentication.R
import com.obdato.functional.authentication.domain.IRDCLoginManager
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.enum_.AuthAction
import com.obdato.functional.authentication.enum_.AuthConnection
import com.obdato.functional.authentication.enum_.LoginProvider
import com.obdato.functional.authentication.enum_.toAuthString
import com.obdato.functional.authentication.exception.RDCAuthException
import dagger.Lazy
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class RDCLoginManager(
    private val auth0LoginBuilder: WebAuthProvider.Builder,
    val userManagement: IUserManagement,
    private val userStore: IUserStore,
    private val auth0Api: Lazy<AuthenticationAPIClient>,
    private val trackerManager: RDCTrackerManager,
    private val browserUtilLazy: Lazy<BrowserUtil>,
    private val authTokenDecoder: AuthTokenDecoder,
    private val ioDispatcher: CoroutineDispatcher,
) : IRDCLoginManager,
    ILoginProvider {
    private fun logAuthenticationError(
        browserUtilLazy: Lazy<BrowserUtil>,
        action: Action,
        ex: AuthenticationException,
        customMessage: String = "",
        authConnection: String = "",
    ) {
        // Reporting runs in its own non-cancellable scope, so it still completes when the calling
        // coroutine is cancelled or the exception is rethrown right after. Callers never wait for
        // it.
        CoroutineScope(NonCancellable).launch {
            trackerManager.reportAuthException(
                browserUtilLazy = browserUtilLazy,
                action = action,
                exception = ex,
                customMessage = customMessage,
                authConnection = authConnection,
            )
        }
    }

    /**
     * Branches are checked in order and the first match wins, so an exception matching several
     * checks gets the earliest mapping. Anything unmatched becomes GenericAuthException, and each
     * result keeps the original exception as its cause.
     */
    private fun mapException(ex: AuthenticationException): RDCAuthException =
        when {
            ex.c() -> {
                RDCAuthException.AuthCancelException(ex.message, ex)
            }
            ex.isUserSkip() -> {
                RDCAuthException.SkipButtonException(ex.message, ex)
            }
            // Two separate checks both map to RefreshTokenException.
            ex.e() || ex.h() -> {
                RDCAuthException.RefreshTokenException(ex.message, ex)
            }
            ex.b() -> {
                RDCAuthException.BrowserNotAvailableException(ex.message, ex)
            }
            else -> {
                RDCAuthException.GenericAuthException(ex.message, ex)
            }
        }

    /**
     * Success is tracked to New Relic only after renewal returns.
     */
    override suspend fun renewAccessToken(refreshToken: String): Pair<String, String> {
        try {
            val renewCredentials = auth0Api.get().renewAuth(refreshToken).await()

            trackerManager.logEvent(
                TrackingEvent.Custom(
                    name = Action.AUTH_AUTH0_RENEW_SUCCESS,
                    devGroup = DevAnalyticGroup.AUTHENTICATION,
                ),
                TrackingDestination.NEW_RELIC,
            )

            // Keeps the given refresh token when none comes back
            return Pair(
                renewCredentials.a(),
                renewCredentials.d() ?: refreshToken,
            )
        } catch (ex: AuthenticationException) {
            logAuthenticationError(
                browserUtilLazy = browserUtilLazy,
                action = Action.AUTH_AUTH0_RENEW_ERROR,
                ex = ex,
            )

            // Callers only ever see an RDCAuthException subtype from this path, logged before it
            // is thrown.
            throw mapException(ex)
        }
    }

    override suspend fun authenticate(
        context: Context,
        connection: AuthConnection?,
        action: AuthAction,
        ftueScreen: Boolean,
    ): LoginSignUpStatus {
        // Resolved on the calling thread before switching dispatchers. The same value goes both to
        // g and to the "ext-skip-button-destination" parameter.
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
            // Only AuthenticationException is logged and mapped. Any other exception raised in
            // this block, including from signIn, propagates unchanged.
            return withContext(ioDispatcher) {
                // Random login state, sent both as state and as a custom parameter
                val loginParameters = UUID.randomUUID().toString()
                // A null connection is passed as an empty string. "screen_hint" carries the
                // lowercased AuthAction name.
                val credentials =
                    auth0LoginBuilder
                        .e(connection?.toAuthString() ?: "")
                        .g(skipButtonDestination)
                        .f(
                            mapOf(
                                "screen_hint" to action.name.lowercase(),
                                "ext-ftue-screen" to ftueScreen.toString(),
                                "ext-skip-button-destination" to skipButtonDestination,
                                "ext-login-state" to loginParameters,
                            ),
                        )
                        .j(loginParameters)
                        .await(context)

                // The provider is saved before signIn, so it stays stored even if signIn then
                // throws.
                saveLoginProvider(LoginProvider.AUTH0)

                val isNewMember = authTokenDecoder.isNewMember(credentials.a())
                // This local shadows the connection parameter. The analytics map below uses the
                // decoded value, while the catch block still reports the parameter passed in.
                val connection = authTokenDecoder.resolveConnection(credentials.a())
                val authState =
                    if (isNewMember) {
                        LoginSignUpStatus.SIGNED_UP
                    } else {
                        LoginSignUpStatus.LOGGED_IN
                    }

                userManagement.signIn(
                    accessToken = credentials.a(),
                    refreshToken = credentials.d(),
                    userStatus = UserStatus.ACTIVE_USER,
                    event = UpdateEvent.Login,
                    action = authState.xToAnalyticActionOrThrow(),
                    idToken = credentials.user.a(),
                    notifyListeners = true,
                    map = mapOf("authConnection" to connection.name.lowercase()),
                )

                authState
            }
        } catch (e: AuthenticationException) {
            logAuthenticationError(
                browserUtilLazy = browserUtilLazy,
                action = Action.AUTH_AUTH0_AUTHORIZATION_ERROR,
                ex = e,
                customMessage = action.name.lowercase(),
                authConnection = connection?.name?.lowercase() ?: "",
            )

            throw mapException(e)
        }
    }

    /**
     * A missing stored value is passed to fromValue as an empty string.
     */
    override val loginProvider: LoginProvider
        get() = LoginProvider.fromValue(userStore.getLoginProvider() ?: "")

    /**
     * Stored as the enum constant's name.
     */
    fun saveLoginProvider(loginProvider: LoginProvider) {
        userStore.setLoginProvider(loginProvider.name)
    }

    companion object
}
