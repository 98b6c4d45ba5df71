/*
 * Implements IRealtorBraze on the Braze instance. Attribute and subscription setters write through
 * currentUser, and each does nothing while currentUser is null. The push token goes straight onto
 * the instance. registerPushTokenAsync runs on a private IO scope and fetches the Firebase token
 * only while the rewrite flag is off. A failure there is logged rather than thrown.
 */
package com.belvelix.realtor.braze

import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.brazeRewriteFeatureFlags.IsBrazeRewriteFeatureEnabledUseCase
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.firebasetoken.external.FirebaseTokenRepository
import com.braze.Braze
import com.braze.enums.NotificationSubscriptionType
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The app's own Braze user attributes and push token, written through the Braze SDK's current
 * user. Once the Braze rewrite is on, the marketing service registers the push token instead.
 */
class RealtorBraze @Inject constructor(
    private val userStore: IUserStore,
    private val brazeInstance: Braze,
    private val trackerManager: RDCTrackerManager,
    private val firebaseTokenRepository: FirebaseTokenRepository,
    private val isFeatureEnabled: GetFeatureFlagEnabledUseCase,
    private val isBrazeFeatureEnabled: IsBrazeRewriteFeatureEnabledUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : IRealtorBraze {

    /**
     * Custom attribute keys as they appear on the Braze user profile.
     */
    private companion object {
        const val TAG = "RealtorBraze"
        const val IS_TESTER = "is_tester"
        const val LOGGED_IN = "logged_in"
        const val RECENT_SEARCH = "recent_search"
        const val HAS_SEEN_NOTIFICATION_PRIMER = "has_seen_notification_primer"
        const val PUSH_NOTIFICATION_FREQUENCY = "push_notification_frequency"
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later
     * registerPushTokenAsync calls still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    override fun setIsTesterCustomAttribute(isRelease: Boolean) {
        // The flag is inverted: setIsTesterCustomAttribute(false), as on a non-release build,
        // writes is_tester = true.
        brazeInstance.currentUser?.setCustomUserAttribute(IS_TESTER, !isRelease)
    }

    override fun setLoggedInCustomAttribute(isLoggedIn: Boolean) {
        brazeInstance.currentUser?.setCustomUserAttribute(LOGGED_IN, isLoggedIn)
    }

    override fun setRecentSearchCustomAttributes(searchAddress: String) {
        brazeInstance.currentUser?.setCustomUserAttribute(RECENT_SEARCH, searchAddress)
    }

    override fun setHasSeenNotificationPrimer() {
        brazeInstance.currentUser?.setCustomUserAttribute(HAS_SEEN_NOTIFICATION_PRIMER, true)
    }

    override fun updateNotificationPreferenceOnBraze(pushNotificationFrequency: String, isPushNotificationEnabled: Boolean) {
        brazeInstance.currentUser?.apply {
            setCustomUserAttribute(PUSH_NOTIFICATION_FREQUENCY, pushNotificationFrequency)
            // Enabled maps to OPTED_IN and disabled to UNSUBSCRIBED.
            setPushNotificationSubscriptionType(
                if (isPushNotificationEnabled) NotificationSubscriptionType.OPTED_IN else NotificationSubscriptionType.UNSUBSCRIBED
            )
        }
    }

    override fun registerPushToken(token: String) {
        brazeInstance.registeredPushToken = token
    }

    override fun registerPushTokenAsync() {
        scope.launch {
            // With the rewrite flag on, this launch does nothing, and the token is not touched
            // here.
            if (!isBrazeFeatureEnabled()) {
                // runCatching covers both the token fetch and the write, so neither failure
                // escapes the coroutine.
                runCatching { registerPushToken(firebaseTokenRepository.getFirebaseToken()) }
                    .onFailure { RealtorLog.e(TAG, "The push token could not be had", it) }
            }
        }
    }

    override fun getBrazeDeviceId(): String = brazeInstance.deviceId
}
