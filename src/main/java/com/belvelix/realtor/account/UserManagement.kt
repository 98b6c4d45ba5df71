/*
 * Coordinates every change of account across the user store, the token bridge, analytics, the
 * marketing attribute, notifications, the user provider and the experiments. Store writes,
 * tracking and clearing run on the caller's thread. Token caching and clearing, sticky messages
 * and guest creation run on an IO-dispatcher scope that this class never cancels. The flows chain
 * together: a token failure or a failed refresh leads to signOut, signOut ends in
 * createGuestAccount, and a successful device grant calls signIn as a guest.
 */
package com.belvelix.realtor.account

import android.content.Context
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.R
import com.belvelix.realtor.account.loginsignup.login.clearMember
import com.belvelix.realtor.data.repository.UserManagementRepository
import com.belvelix.realtor.domain.ResetAgentInfoUseCase
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.tokenmanagement.domain.bridge.TempAuthRewriteTokenManagerBridge
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.domain.model.TokenFailure
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.messages.UserSignInMessage
import com.belvelix.realtor_core.javalib.messages.UserSignOutMessage
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.javalib.model.requests.DeviceAuthGrantRequest
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.IUserAccountRepository
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import com.obdato.functional.agent.domain.usecase.GetAgentProfileUseCase
import com.obdato.functional.agent.domain.usecase.RMNExperienceUseCase
import com.obdato.functional.authentication.domain.tokenDecoder.AuthTokenDecoder
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import com.obdato.functional.cps.domain.usecase.SaveConsumerPreferencesUseCase
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * The legacy account flow: signing in with tokens from a grant, signing out (which leaves a new
 * guest account behind), and the guest account made from a device grant. Each change of user is
 * stored, handed to the user provider and the experiments, and posted as a sticky sign-in or
 * sign-out message.
 */
class UserManagement @Inject constructor(
    @ApplicationContext private val context: Context,
    private val userManagementRepository: UserManagementRepository,
    private val realtorBraze: IRealtorBraze,
    private val userStore: IUserStore,
    private val settings: ISettings,
    private val legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
    private val legacyNotificationsNetworkRepo: LegacyNotificationsNetworkRepo,
    private val userAccountRepository: IUserAccountRepository,
    private val trackerManager: RDCTrackerManager,
    private val postConnectionRepository: IPostConnectionRepository,
    private val bridge: TempAuthRewriteTokenManagerBridge,
    private val authTokenDecoder: AuthTokenDecoder,
    private val firebaseTokenRepository: FirebaseTokenRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val experimentationManager: ExperimentationManager,
    private val saveConsumerPreferencesUseCase: SaveConsumerPreferencesUseCase,
    private val resetAgentInfoUseCase: ResetAgentInfoUseCase,
    private val getAgentProfileUseCase: GetAgentProfileUseCase,
    private val rmnExperienceUseCase: RMNExperienceUseCase,
    private val appConfig: AppConfig,
    private val userProviderService: UserProviderService,
    private val notificationsUpdateEmitter: NotificationsUpdateEmitter,
    private val requestLoginAgainUseCase: RequestLoginAgainUseCase,
) : IUserManagement {

    /**
     * Lives as long as this object; work launched here is not tied to any screen.
     */
    private val scope = CoroutineScope(ioDispatcher)

    override fun signOut(
        isForceSignOut: Boolean,
        isOverride: Boolean,
        createGuestAccountSuccessCallback: () -> Unit,
    ) {
        // Read before clearUser, so the sign-out message names the member who left.
        val memberId = userStore.memberId
        // Tracked before clearing, so the tracker's user id is still the departing member's.
        trackAndUpdateAuthUserTrackingEvent(if (isForceSignOut) Action.FORCED_SIGN_OUT else Action.SIGN_OUT)
        // Runs on the caller's thread, so the user provider sees NO_USER before the tokens are
        // cleared in the background.
        clearUser()
        scope.launch {
            // Order inside the coroutine: tokens cleared, agent info reset, the message posted,
            // then the guest account requested.
            bridge.clearTokens()
            resetAgentInfoUseCase.invoke()
            EventBus.getDefault().postSticky(UserSignOutMessage(memberId))
            // The callback runs only if the device grant succeeds and signs a guest in.
            createGuestAccount(updateEvent = UpdateEvent.Logout, createGuestAccountSuccessCallback = createGuestAccountSuccessCallback)
        }
    }

    /**
     * Reads the stored user again; a forced refresh (or an environment override) also asks the
     * server for a new access token first.
     */
    override fun refreshUser(isForceRefresh: Boolean, isOverride: Boolean, refreshUserSuccessCallback: (() -> Unit)?) {
        scope.launch {
            runCatching {
                // Without force, override or an expired token, no request is made and the stored
                // user is simply republished.
                if (isForceRefresh || isOverride || bridge.isAccessTokenExpired()) {
                    bridge.refreshAuthenticationToken()
                }
            }.onSuccess {
                // Republished with the StartUp event, using whatever member and status the store
                // now holds.
                onUserChanged(userStore.memberId, userStore.userStatus, UpdateEvent.StartUp)
                refreshUserSuccessCallback?.invoke()
            }.onFailure { error ->
                RealtorLog.e(TAG, "Refreshing the user failed", error)
                // Any failure from the refresh signs the user out as forced, which then requests a
                // guest account.
                signOutOnTokenFailure(TokenFailure.RefreshTokenFailure)
            }
        }
    }

    override fun signOutOnTokenFailure(tokenFailure: TokenFailure) {
        tokenFailure.cause?.let { RealtorLog.e(TAG, "Token failure", it) }
        // Captured before signOut clears the store, so the sign-in prompt depends on who was
        // signed in before.
        val wasActiveUser = userStore.isActiveUser
        // Uses the default override flag and callback.
        signOut(isForceSignOut = true)
        if (wasActiveUser) {
            requestLoginAgainUseCase.showSubtitle(R.string.please_sign_in)
        }
    }

    override fun signIn(
        accessToken: String,
        refreshToken: String,
        userStatus: UserStatus,
        updateEvent: UpdateEvent,
        action: Action,
        email: String,
        isFromLoginOrSignUp: Boolean,
        trackAttributes: Map<String, Any?>?,
    ) {
        // Kept for the account merge and for the sign-in message.
        val previousMemberId = userStore.memberId
        // The member id comes from the decoded access token, not from the caller.
        val memberId = authTokenDecoder.getMemberId(accessToken)
        userStore.setAccessToken(accessToken)
        userStore.setRefreshToken(refreshToken)
        userStore.setMemberId(memberId)
        userStore.setUserStatus(userStatus)
        // An empty email, as a guest sign-in passes, leaves the stored sign-in email as it was.
        if (email.isNotEmpty()) {
            userStore.setSignInEmail(email)
        }
        // Runs only when switching from a known member to a different one. Example: guest "g1"
        // signing in as "m7" calls handleUserLogin("g1", "m7"); when no id was stored before, it
        // is skipped.
        if (!previousMemberId.isNullOrEmpty() && previousMemberId != memberId) {
            userManagementRepository.handleUserLogin(previousMemberId, memberId)
        }
        legacyNotificationsDatabaseRepo.updateMemberId(memberId)
        realtorBraze.setLoggedInCustomAttribute(userStatus == UserStatus.ACTIVE_USER)
        // Tracked after the store writes, so the tracker gets the new member id.
        trackAndUpdateAuthUserTrackingEvent(action, trackAttributes)
        scope.launch {
            // The bridge caches the tokens asynchronously, after the store already holds them.
            bridge.cacheTokens(accessToken, refreshToken)
            onUserChanged(memberId, userStatus, updateEvent)
            // Posted after the user provider has been updated.
            EventBus.getDefault().postSticky(UserSignInMessage(previousMemberId, memberId))
            // Push-token, preference and agent refresh happen only for a real login or sign-up.
            if (isFromLoginOrSignUp) {
                onMemberSignedIn()
            }
        }
    }

    /**
     * Asks for a device grant only when no one is signed in; its tokens sign the guest in, and
     * the callback runs once they are stored.
     */
    override fun createGuestAccount(
        isMigration: Boolean,
        updateEvent: UpdateEvent,
        createGuestAccountSuccessCallback: () -> Unit,
    ) {
        // Skipped when anyone is already stored, either a guest or active status or any member id,
        // unless this is a migration.
        if (!isMigration && (userStore.isGuestOrActiveUser || !userStore.memberId.isNullOrEmpty())) {
            return
        }
        scope.launch {
            runCatching {
                // Blocks the IO thread until the first emission; an error or an empty stream
                // throws and reaches onFailure.
                userAccountRepository
                    .deviceAuthGrant(DeviceAuthGrantRequest(settings.trackingVisitorId, appConfig.versionedHeader))
                    .toBlocking()
                    .first()
            }.onSuccess { response ->
                if (response.hasErrors() || response.accessToken.isNullOrEmpty() || response.refreshToken.isNullOrEmpty()) {
                    trackAndUpdateAuthUserTrackingEvent(
                        if (isMigration) Action.AUTH_DEVICE_GRANT_MIGRATION_FAILED else Action.AUTH_DEVICE_GRANT_LOGIN_FAILED
                    )
                    return@onSuccess
                }
                // signIn writes the store synchronously, but its token caching and sign-in message
                // run in a further coroutine and may finish after the callback.
                signIn(
                    accessToken = response.accessToken,
                    refreshToken = response.refreshToken,
                    userStatus = UserStatus.GUEST_USER,
                    updateEvent = updateEvent,
                    action = if (isMigration) Action.AUTH_DEVICE_GRANT_MIGRATION_SUCCESSFUL else Action.AUTH_DEVICE_GRANT_LOGIN_SUCCESSFUL,
                    email = "",
                )
                createGuestAccountSuccessCallback()
            }.onFailure { error ->
                RealtorLog.e(TAG, "Guest account creation failed", error)
                // A thrown error is tracked with the same action as an error response.
                trackAndUpdateAuthUserTrackingEvent(
                    if (isMigration) Action.AUTH_DEVICE_GRANT_MIGRATION_FAILED else Action.AUTH_DEVICE_GRANT_LOGIN_FAILED
                )
            }
        }
    }

    override fun trackAndUpdateAuthUserTrackingEvent(action: Action, attributes: Map<String, Any?>?) {
        // The tracker's user id is updated only when a member id is stored; otherwise it keeps its
        // previous value.
        userStore.memberId?.takeIf { it.isNotEmpty() }?.let { trackerManager.setUserId(it) }
        // Null attribute values are dropped and the others are sent as strings. Example: {"a" to
        // 1, "b" to null} is sent as {"a": "1"}.
        AnalyticEventBuilder()
            .setAction(action)
            .addAdditionalDataMap(attributes.orEmpty().filterValues { it != null }.mapValues { it.value.toString() })
            .send()
    }

    private fun clearUser() {
        userStore.clearMember(postConnectionRepository, context)
        realtorBraze.setLoggedInCustomAttribute(false)
        // Publishes a user with no member, NO_USER status and the Logout event.
        onUserChanged(null, UserStatus.NO_USER, UpdateEvent.Logout)
    }

    /**
     * Called on every change of user and on refresh, so the user provider, notifications info and
     * experiment attributes stay in step.
     */
    private fun onUserChanged(memberId: String?, userStatus: UserStatus, updateEvent: UpdateEvent) {
        userProviderService.updateUser(
            User(
                memberId = memberId,
                clientVisitorId = settings.trackingVisitorId,
                loginStatus = userStatus,
                updateEvent = updateEvent,
            )
        )
        // Clears the current notifications info for the new user.
        notificationsUpdateEmitter.updateCurrentNotificationsInfo(null)
        experimentationManager.updateAttributes()
    }

    /**
     * A member who has just logged in or signed up gets the device's push token registered, the
     * preferences answered as a guest saved, and the assigned agent fetched again; each step runs
     * whether or not an earlier one failed.
     */
    private suspend fun onMemberSignedIn() {
        // The steps run one after another in this order, on the sign-in coroutine.
        listOf(
            suspend { legacyNotificationsDatabaseRepo.pushFcmTokenToServer(firebaseTokenRepository.getFirebaseToken()) },
            suspend { saveConsumerPreferencesUseCase() },
            suspend { getAgentProfileUseCase(isForceRefetchRequired = true).first() },
        ).forEach { step ->
            runCatching { step() }.onFailure { RealtorLog.e(TAG, "Refreshing the member's data after sign-in failed", it) }
        }
    }

    private companion object {
        /**
         * Log tag for the errors caught in the flows above.
         */
        const val TAG = "UserManagement"
    }
}
