/*
 * The notification step runs synchronously, while the token check is handed to a new IO coroutine,
 * so refreshDataOnLaunch returns before any migration ends. migrateGoogleUser chains a blocking
 * silent sign-in, a blocking grant call and token caching inside one runCatching. Any throw along
 * that chain reaches a single failure branch that logs the error and signs the member out.
 */
package com.belvelix.realtor.splash

import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.GoogleSignInHelper
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.javalib.model.requests.GoogleAuthGrantRequest
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.IUserAccountRepository
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Tasks
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Work the splash screen starts once a launch has its account: a member whose OS notifications
 * are off gets chat push turned off on the server, and a member still signed in with Google under
 * the old sign-in (no refresh token yet) is moved to the new authentication with a fresh ID token
 * from a silent Google sign-in. A failed move signs the member out and asks them to log in again.
 */
class RefreshDataOnLaunch @Inject constructor(
    private val userStore: IUserStore,
    private val userAccountRepository: IUserAccountRepository,
    private val userManagement: IUserManagement,
    private val notificationsNetworkRepo: LegacyNotificationsNetworkRepo,
    private val trackerManager: RDCTrackerManager,
    private val bridge: TempAuthRewriteTokenManagerBridge,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val requestLoginAgainUseCase: RequestLoginAgainUseCase,
) {

    /**
     * A null account skips the migration part entirely.
     */
    fun refreshDataOnLaunch(
        notificationEnabled: Boolean,
        account: GoogleSignInAccount?,
        googleSignInHelper: GoogleSignInHelper,
    ) {
        if (!notificationEnabled) {
            // The empty callback ignores the outcome. This runs on every launch while
            // notifications are off.
            notificationsNetworkRepo.disablePcxChatInAppPushNotifications(false) {}
        }
        // Both a Google account and an active user are required; otherwise no coroutine starts.
        if (account != null && userStore.isActiveUser) {
            // The scope is new and tied to no lifecycle, so the work goes on after the splash
            // screen finishes and nothing here cancels it.
            CoroutineScope(ioDispatcher).launch {
                // A null or empty refresh token marks the old sign-in; a member who already has
                // one is left alone.
                if (bridge.getRefreshToken().isNullOrEmpty()) {
                    migrateGoogleUser(googleSignInHelper)
                }
            }
        }
    }

    private suspend fun migrateGoogleUser(googleSignInHelper: GoogleSignInHelper) {
        // The outer runCatching sees any throw from sign-in, grant or caching.
        runCatching {
            // The inner runCatching exists only to report a failed silent sign-in. getOrThrow
            // rethrows the error, so the outer branch still signs the member out.
            val signedIn = runCatching {
                // Tasks.await blocks until Google answers, throws if the task fails, and may not
                // run on the main thread, hence the IO dispatcher.
                Tasks.await(googleSignInHelper.googleSignInClient.silentSignIn())
            }.onFailure { trackEvent(Action.AUTH_GOOGLE_SILENT_SIGN_IN_FAILED) }.getOrThrow()
            trackEvent(Action.AUTH_GOOGLE_SILENT_SIGN_IN_SUCCESSFUL)

            // toBlocking().first() waits for the first emitted grant. An error, or a stream that
            // ends empty, throws into the outer failure branch.
            val response = userAccountRepository
                .googleAuthGrant(GoogleAuthGrantRequest(signedIn.idToken, googleSignInHelper.googleClientId))
                .toBlocking()
                .first()
            // Once a non-empty refresh token is cached, the launch check above no longer triggers
            // migration.
            bridge.cacheTokens(response.accessToken, response.refreshToken)
        }.onSuccess {
            trackEvent(Action.AUTH_GOOGLE_MIGRATION_SUCCESSFUL)
        }.onFailure { error ->
            trackerManager.logEvent(
                TrackingEvent.HandledException(
                    action = Action.AUTH_GOOGLE_MIGRATION_FAILED,
                    throwable = error,
                    group = DevAnalyticGroup.AUTHENTICATION,
                    severity = SeverityLevel.MAJOR,
                )
            )
            // Both the Google client and the app session are signed out, so the member starts over
            // from a clean state.
            googleSignInHelper.signOut()
            userManagement.signOut(isForceSignOut = true)
            trackEvent(Action.AUTH_GOOGLE_MIGRATION_LOGOUT_USER)
            // Asks for a fresh log-in with the please-sign-in subtitle. Like the rest of this
            // branch, it runs on the IO thread.
            requestLoginAgainUseCase.showSubtitle(R.string.please_sign_in)
        }
    }

    /**
     * A plain analytics event with only the action set, unlike the handled-exception log used for
     * a failed migration.
     */
    private fun trackEvent(action: Action) {
        AnalyticEventBuilder()
            .setAction(action)
            .send()
    }
}
