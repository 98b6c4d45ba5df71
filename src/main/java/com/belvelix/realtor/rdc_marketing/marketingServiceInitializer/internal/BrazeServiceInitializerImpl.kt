/*
 * Sets up the Braze marketing SDK once per instance and then keeps the Braze user profile in step
 * with the app's current user. start() launches a coroutine on the IO dispatcher. That coroutine
 * waits for experiments to settle, checks the feature flag, configures Braze and publishes the
 * outcome through initializationState. Only after a successful configure does it start collecting
 * the user flow. Each distinct non-null user goes through handleChangeUser, which picks Braze
 * actions from login status and update event: changing the Braze user, adding a member_id alias,
 * wiping to a fresh anonymous profile with push token re-registration, and writing logged_in and
 * isTester attributes.
 */
package com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.internal

import android.content.Context
import com.belvelix.realtor_core.di.IoDispatcher
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.foundation.analytics.logException
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.MarketingServiceInitializer
import com.belvelix.realtor.rdc_marketing.marketingServiceInitializer.model.MarketingServiceInitializationState
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.domain.model.UpdateEvent
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineDispatcher

class BrazeServiceInitializerImpl @Inject constructor(
    private val brazeConfig: BrazeConfig,
    private val experimentationManager: ExperimentationManager,
    private val userProviderService: UserProviderService,
    private val appConfig: AppConfig,
    private val isBrazeFeatureEnabled: IsBrazeRewriteFeatureEnabledUseCase,
    private val trackerManager: RDCTrackerManager,
    private val firebaseTokenRepository: FirebaseTokenRepository,
    @ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : MarketingServiceInitializer {

    /**
     * Starts as Initializing and is set only in configureBraze. When the feature flag is off,
     * configureBraze returns before touching it, so observers keep seeing Initializing in that
     * case.
     */
    private val _initializationState =
        MutableStateFlow<MarketingServiceInitializationState>(MarketingServiceInitializationState.Initializing)
    override val initializationState: StateFlow<MarketingServiceInitializationState> = _initializationState

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope itself. The scope
     * lives as long as this object and runs everything on the injected IO dispatcher.
     */
    private val scope: CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())
    /**
     * compareAndSet makes the check and the set a single atomic step. Of several start() calls,
     * even from different threads, only the first launches work.
     */
    private val hasStarted = AtomicBoolean(false)

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    override fun start() {
        if (!hasStarted.compareAndSet(false, true)) {
            RealtorLog.d(TAG, "start() already called; ignoring")
            return
        }
        // observeUserChanges suspends while it collects, so this coroutine stays active for as
        // long as the user flow keeps emitting.
        scope.launch {
            val configured = configureBraze()
            if (!configured) return@launch
            observeUserChanges()
        }
    }

    /**
     * Writes straight to the Braze singleton. refreshPushToken also calls this after a data wipe,
     * so the new anonymous profile gets the token again.
     */
    override fun registerPushToken(token: String) {
        getBrazeInstance().registeredPushToken = token
        RealtorLog.d(TAG, "FCM push token registered with Braze")
    }

    // -------------------------------------------------------------------------
    // Configuration
    // -------------------------------------------------------------------------

    private suspend fun configureBraze(): Boolean {
        // Wait until experiments are either initialized or failed before reading the feature flag.
        experimentationManager.initializationState.first {
            // If the state already matches, first() returns at once. If neither Initialized nor
            // Error ever arrives, this coroutine stays suspended and Braze is never configured.
            it is ExperimentInitState.Initialized || it is ExperimentInitState.Error
        }

        return try {
            // The flag is read inside the try, so an exception from the use case is reported and
            // published as a configuration failure too.
            val shouldInit = isBrazeFeatureEnabled()
            if (!shouldInit) {
                RealtorLog.d(TAG, "Braze init FF disabled; skipping configure")
                return false
            }

            Braze.configure(context, brazeConfig)

            // Verbose SDK logging is turned on only for non-release builds.
            if (!appConfig.isReleaseBuild) {
                BrazeLogger.enableVerboseLogging()
            }
            _initializationState.value = MarketingServiceInitializationState.Initialized

            RealtorLog.d(TAG, "UserID = ${getBrazeUser()?.userId}\nDeviceID = ${getBrazeInstance().deviceId}")
            true
        } catch (e: Throwable) {
            // Catches Throwable, not just Exception. The failure goes to New Relic with MAJOR
            // severity, and the throwable is also attached as the configuration_throwable
            // attribute.
            trackerManager.logEvent(
                TrackingEvent.HandledException(
                    action = Action.BRAZE_CONFIGURATION_FAILURE,
                    throwable = e,
                    attributes = mapOf(CONFIGURATION_THROWABLE to e),
                    group = DevAnalyticGroup.MARKETING_ANALYTICS,
                    severity = SeverityLevel.MAJOR
                ),
                TrackingDestination.NEW_RELIC
            )
            _initializationState.value = MarketingServiceInitializationState.InitializationError(e)
            false
        }
    }

    // -------------------------------------------------------------------------
    // Braze abstraction helpers
    // -------------------------------------------------------------------------

    private fun getBrazeInstance(): Braze = Braze.getInstance(context)

    /**
     * currentUser can be null, and every caller uses safe calls. Alias and attribute writes are
     * therefore skipped without error when there is no current Braze user.
     */
    private fun getBrazeUser(): BrazeUser? = getBrazeInstance().currentUser

    // -------------------------------------------------------------------------
    // User observation & event handling
    // -------------------------------------------------------------------------

    private suspend fun observeUserChanges() {
        // filterNotNull drops the absent-user state. distinctUntilChanged compares consecutive
        // users with equals, so re-emitting an equal User does not repeat the Braze calls.
        userProviderService.currentUser.filterNotNull().distinctUntilChanged().collect { user ->
            RealtorLog.d(TAG, "User changed event ${user.updateEvent}")
            handleChangeUser(user)
        }
    }

    private suspend fun handleChangeUser(user: User) {
        val brazeId = getBrazeUser()?.userId
        val memberId = user.memberId
        // Example: brazeId "m1", memberId "m1", event Login gives shouldUpdate false and nothing
        // happens. The same ids with StartUp proceed. brazeId null with memberId "m1" proceeds. A
        // null memberId returns in every case.
        val shouldUpdate = brazeId != memberId || user.updateEvent == UpdateEvent.StartUp

        if (!shouldUpdate || memberId == null) return

        RealtorLog.d(
            TAG,
            "Handling user event (${user.updateEvent}) — " +
                "brazeId=${brazeId.orEmpty().ifBlank { "none" }}, memberId=$memberId"
        )

        applyUserUpdate(user.loginStatus, memberId, user.updateEvent)
        // On non-release builds isTester is rewritten after every user update that gets past the
        // guard above.
        handleIsTesterAttribute()
    }

    private suspend fun applyUserUpdate(loginStatus: UserStatus?, memberId: String, updateEvent: UpdateEvent) {
        // A null loginStatus also falls into else, even though the log message mentions only
        // NO_USER.
        when (loginStatus) {
            UserStatus.ACTIVE_USER -> {
                RealtorLog.d(TAG, "Handling active user in Braze")
                handleMemberIdChange(memberId, updateEvent)
                setIsLoggedIn(true)
            }
            UserStatus.GUEST_USER -> {
                RealtorLog.d(TAG, "Handling guest user in Braze")
                handleGuestUser(memberId, updateEvent)
                setIsLoggedIn(false)
            }
            else -> RealtorLog.d(TAG, "Status is NO_USER; skipping changeUser")
        }
    }

    private suspend fun handleGuestUser(memberId: String, updateEvent: UpdateEvent) {
        when (updateEvent) {
            UpdateEvent.FirstTimeGuestUser -> {
                addAlias(memberId)
                RealtorLog.d(TAG, "Adding alias $memberId to current brazeUser")
            }
            UpdateEvent.StartUp -> {
                // A guest whose Braze profile still carries a non-blank userId at StartUp is wiped
                // first. The alias added next then lands on a fresh anonymous profile instead of
                // the cached identified one.
                if (!getBrazeUser()?.userId.isNullOrBlank()) {
                    RealtorLog.d(TAG, "StartUp: guest has cached brazeId — wiping to enforce anonymous state")
                    resetToAnonymousState()
                }
                addAlias(memberId)
                RealtorLog.d(TAG, "Adding alias $memberId for StartUp guest")
            }
            // Nothing is sent to Braze here; the alias is assumed to have been added on an earlier
            // guest event.
            UpdateEvent.Login -> {
                RealtorLog.d(TAG, "Guest user Login; alias already registered, skipping")
            }
            UpdateEvent.Logout -> {
                RealtorLog.d(TAG, "Resetting Braze User to Anonymous")
                makeNewAnonymousUser(memberId)
            }
        }
    }

    // -------------------------------------------------------------------------
    // Braze operations
    // -------------------------------------------------------------------------

    private fun handleMemberIdChange(memberId: String, updateEvent: UpdateEvent) {
        // On Login, changeUser runs before addAlias, because addAlias acts on whatever
        // getBrazeUser() returns at call time. Reversing the order would attach the alias to the
        // previous profile. On StartUp only the alias is added and Braze keeps its cached
        // identity. Other events do nothing here, though applyUserUpdate still sets logged_in to
        // true.
        if (updateEvent == UpdateEvent.Login) {
            RealtorLog.d(TAG, "Changing Braze user from ${getBrazeUser()?.userId} to $memberId")
            getBrazeInstance().changeUser(memberId)
            addAlias(memberId)
        } else if (updateEvent == UpdateEvent.StartUp) {
            RealtorLog.d(TAG, "StartUp: registering alias $memberId for returning logged-in user")
            addAlias(memberId)
        }
    }

    // -------------------------------------------------------------------------
    // Alias / attribute helpers
    // -------------------------------------------------------------------------

    /**
     * Resets Braze to a fresh anonymous profile, then aliases it with [memberId]
     * and marks it as not logged in.
     */
    private suspend fun makeNewAnonymousUser(memberId: String) {
        // The reset must come first so that the alias and the logged_in=false attribute are
        // written to the new anonymous profile, not the old one.
        resetToAnonymousState()
        addAlias(memberId)
        setIsLoggedIn(false)
        // The "Anonymous" fallback is used only in the log message.
        val anonymousBrazeId = getBrazeUser()?.userId ?: "Anonymous"
        RealtorLog.d(TAG, "Adding alias $memberId for new anonymous user: $anonymousBrazeId")
    }

    private fun addAlias(memberId: String) {
        // Registers memberId under the member_id alias label on the current Braze user, if there
        // is one.
        getBrazeUser()?.addAlias(memberId, MEMBER_ID)
    }

    private fun setIsLoggedIn(isLoggedIn: Boolean) {
        getBrazeUser()?.setCustomUserAttribute(ATTR_IS_LOGGED_IN, isLoggedIn)
    }

    private fun handleIsTesterAttribute() {
        if (!appConfig.isReleaseBuild) {
            getBrazeUser()?.setCustomUserAttribute(IS_TESTER, true)
        }
    }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    /**
     * Fetches the current Firebase token and registers it with Braze; failures are logged.
     */
    private suspend fun refreshPushToken() {
        // Only Exception is caught. A token failure is logged but does not abort the reset, so the
        // caller goes on to add the alias.
        try {
            RealtorLog.d(TAG, "Refreshing push token after Braze reset")
            val token = firebaseTokenRepository.getFirebaseToken()
            registerPushToken(token)
            RealtorLog.d(TAG, "Push token refreshed successfully after Braze reset")
        } catch (e: Exception) {
            RealtorLog.d(TAG, "Failed to refresh push token after Braze reset")
            RealtorLog.logException(e, Action.BRAZE_PUSH_TOKEN_REGISTRATION_FAILED, DevAnalyticGroup.MARKETING_ANALYTICS)
        }
    }

    /**
     * 1. Wipe all Braze data.
     * 2. Enable the SDK again.
     * 3. Refresh the push token and register it with Braze.
     */
    private suspend fun resetToAnonymousState() {
        RealtorLog.d(TAG, "Resetting to anonymous state — wiping Braze data")
        // enableSdk follows the wipe directly, so the alias and attribute calls made next by
        // callers reach an active SDK.
        Braze.wipeData(context)
        Braze.enableSdk(context)
        RealtorLog.d(TAG, "Braze data wiped — refreshing push token")
        refreshPushToken()
        RealtorLog.d(TAG, "Anonymous state reset complete")
    }

    // -------------------------------------------------------------------------
    // Constants
    // -------------------------------------------------------------------------

    companion object {
        /**
         * simpleName is nullable, so TAG is a String? passed to every log call.
         */
        private val TAG = BrazeServiceInitializerImpl::class.simpleName
        /**
         * These strings are the attribute names and alias label written to Braze profiles.
         * Renaming one changes what data Braze receives.
         */
        private const val ATTR_IS_LOGGED_IN = "logged_in"
        private const val IS_TESTER = "isTester"
        private const val CONFIGURATION_THROWABLE = "configuration_throwable"
        private const val MEMBER_ID = "member_id"
    }
}
