/*
 * Forwards marketing events to Braze and keeps Braze user attributes in step with the app's login
 * and notification state. start runs once. It waits for the experimentation manager to report
 * Initialized or Error, and only on Initialized with the Braze init flag on does it launch two
 * collectors on a shared IO scope. One collector turns the current user's login status into a
 * boolean attribute. The other turns notification state into push opt-in, device-id array
 * membership, a primer flag and a recent search attribute. Both logEvent overloads work without
 * start and turn the property map into BrazeProperties, falling back to a bare event.
 */
package com.belvelix.realtor.rdc_marketing.analytics.internal

import com.belvelix.realtor_core.di.IoDispatcher
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.outgoing.BrazeProperties
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.data.models.ExperimentInitState
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.models.PlatformFeatureKeys
import com.belvelix.realtor.rdc_feature_flags.domain.usecase.GetFeatureFlagEnabledUseCase
import com.belvelix.realtor.rdc_marketing.analytics.MarketingAnalyticService
import com.belvelix.realtor.rdc_marketing.analytics.model.MarketingEvent
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.MarketingAnalyticService as MarketingServiceAnalytics
import com.belvelix.realtor.rdc_marketing.marketingAnalyticsService.model.MarketingEvent as MarketingServiceEvent
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.user_provider_service.domain.UserProviderService
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.javalib.model.domain.enums.UserStatus
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class BrazeAnalyticsService @Inject constructor(
    private val userProviderService: UserProviderService,
    private val braze: Braze,
    private val notificationsUpdateEmitter: NotificationsUpdateEmitter,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val experimentationManager: ExperimentationManager,
    private val getFeatureFlagEnabledUseCase: GetFeatureFlagEnabledUseCase,
) : MarketingAnalyticService, MarketingServiceAnalytics {
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other. Cancelling this
     * scope in start stops all its work, and since started stays true, no later start call
     * relaunches anything.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Set once by the first start call and never reset, so start is a one-shot operation for this
     * singleton.
     */
    private val started = AtomicBoolean(false)

    /**
     * Every caller skips its update when this is null, so state seen while no Braze user exists is
     * not written.
     */
    private fun getBrazeUser(): BrazeUser? {
        return braze.currentUser
    }

    /**
     * Keeps the device id in at most one of the two arrays. Switching from daily to realtime adds
     * the id to the realtime array and removes it from the daily one. A null or any other
     * frequency removes it from both.
     */
    private fun handleFrequencyUpdate(
        user: BrazeUser,
        deviceId: String,
        frequency: NotificationFrequency?,
    ) {
        when (frequency) {
            NotificationFrequency.realtime -> {
                RealtorLog.d(TAG, "Adding realtime device id $deviceId to Braze")
                user.addToCustomAttributeArray(ATTR_REALTIME_DEVICE_IDS, deviceId)
                user.removeFromCustomAttributeArray(ATTR_DAILY_DEVICE_IDS, deviceId)
            }
            NotificationFrequency.daily -> {
                RealtorLog.d(TAG, "Adding daily device id $deviceId to Braze")
                user.addToCustomAttributeArray(ATTR_DAILY_DEVICE_IDS, deviceId)
                user.removeFromCustomAttributeArray(ATTR_REALTIME_DEVICE_IDS, deviceId)
            }
            else -> {
                // Any other or null frequency value
                RealtorLog.d(TAG, "Removing device id $deviceId from both arrays")
                user.removeFromCustomAttributeArray(ATTR_DAILY_DEVICE_IDS, deviceId)
                user.removeFromCustomAttributeArray(ATTR_REALTIME_DEVICE_IDS, deviceId)
            }
        }
    }

    /**
     * A failure here is logged and swallowed, so handlePushEnabled still goes on to update the
     * frequency arrays.
     */
    private fun handleNotificationSubscriptionType(user: BrazeUser) {
        runCatching {
            RealtorLog.d(TAG, "Setting subscription type to OPTED_IN")
            user.setPushNotificationSubscriptionType(NotificationSubscriptionType.OPTED_IN)
        }.onFailure {
            RealtorLog.e(TAG, "Failed to set subscription type to OPTED_IN", it)
        }
    }

    /**
     * Only ever writes true. A false value writes nothing, so this code never clears an attribute
     * once it has been set.
     */
    private fun handlePrimerFlag(
        user: BrazeUser,
        hasSeenPrimer: Boolean,
    ) {
        if (hasSeenPrimer) {
            RealtorLog.d(TAG, "Setting $ATTR_HAS_SEEN_NOTIFICATION_PRIMER to true")
            user.setCustomUserAttribute(ATTR_HAS_SEEN_NOTIFICATION_PRIMER, true)
        }
    }

    /**
     * Disabling removes the device id from both arrays but leaves the push subscription type as it
     * was.
     */
    private fun handlePushEnabled(
        enabled: Boolean,
        user: BrazeUser,
        deviceId: String,
        freq: NotificationFrequency?,
    ) {
        if (enabled) {
            handleNotificationSubscriptionType(user)
            handleFrequencyUpdate(user, deviceId, freq)
        } else {
            user.removeFromCustomAttributeArray(ATTR_DAILY_DEVICE_IDS, deviceId)
            user.removeFromCustomAttributeArray(ATTR_REALTIME_DEVICE_IDS, deviceId)
        }
    }

    /**
     * A null or blank search writes nothing, so the attribute keeps its previous value.
     */
    private fun handleRecentLocationSearchChange(
        user: BrazeUser,
        recentSearch: String?,
    ) {
        if (!recentSearch.isNullOrBlank()) {
            RealtorLog.d(TAG, "Setting $ATTR_RECENT_SEARCH_LOCATION to $recentSearch")
            user.setCustomUserAttribute(ATTR_RECENT_SEARCH_LOCATION, recentSearch)
        }
    }

    private fun launchCollectors() {
        launchUserCollector()
        launchNotificationsCollector()
    }

    private fun launchNotificationsCollector() {
        scope.launch {
            // distinctUntilChanged compares only the four fields read below. An emission that
            // differs only in other fields causes no Braze writes.
            notificationsUpdateEmitter.currentNotificationsInfo
                .distinctUntilChanged { old, new ->
                    old.isPushNotificationEnabled == new.isPushNotificationEnabled &&
                        old.notificationFrequency == new.notificationFrequency &&
                        old.hasSeenNotificationPrimer == new.hasSeenNotificationPrimer &&
                        old.recentSearchFromSearchBar == new.recentSearchFromSearchBar
                }
                .collect { state ->
                    val user = getBrazeUser() ?: return@collect
                    val deviceId = braze.deviceId
                    // A null isPushNotificationEnabled counts as disabled, which removes the
                    // device id from both arrays.
                    handlePushEnabled(state.isPushNotificationEnabled == true, user, deviceId, state.notificationFrequency)
                    handlePrimerFlag(user, state.hasSeenNotificationPrimer)
                    handleRecentLocationSearchChange(user, state.recentSearchFromSearchBar)
                }
        }
    }

    private fun launchUserCollector() {
        scope.launch {
            // A null login status and NO_USER both map to null and are filtered out, so the
            // attribute keeps its last value. GUEST_USER gives false and ACTIVE_USER gives true.
            // distinctUntilChanged turns two ACTIVE_USER emissions in a row into a single write.
            userProviderService.currentUser
                .map { user ->
                    val loginStatus = user.loginStatus ?: return@map null
                    when (loginStatus) {
                        UserStatus.NO_USER -> null
                        UserStatus.GUEST_USER -> false
                        UserStatus.ACTIVE_USER -> true
                    }
                }
                .filterNotNull()
                .distinctUntilChanged()
                .collect { isLoggedIn ->
                    val user = getBrazeUser() ?: return@collect
                    user.setCustomUserAttribute(ATTR_IS_LOGGED_IN, isLoggedIn)
                }
        }
    }

    private fun logFailure(eventName: String, properties: Map<String, Any?>, throwable: Throwable) {
        RealtorLog.e(TAG, "Failed to log Braze event $eventName with props $properties", throwable)
    }

    /**
     * Skips blank keys, null values and blank strings. Float is widened to Double, and any other
     * value type matches no branch and is dropped without a log. Each entry has its own
     * runCatching, so one failing property does not stop the rest from being added.
     */
    private fun mapToBrazeProperties(name: String, properties: Map<String, Any?>): BrazeProperties {
        val brazeProperties = BrazeProperties()
        properties.forEach { (key, value) ->
            if (key.isBlank() || value == null) return@forEach
            runCatching {
                when (value) {
                    is String -> {
                        if (value.isNotBlank()) {
                            brazeProperties.addProperty(key, value)
                        } else {
                            RealtorLog.d(TAG, "logEvent dropped blank string for $name.$key")
                        }
                    }
                    is Boolean -> brazeProperties.addProperty(key, value)
                    is Int -> brazeProperties.addProperty(key, value)
                    is Long -> brazeProperties.addProperty(key, value)
                    is Double -> brazeProperties.addProperty(key, value)
                    is Float -> brazeProperties.addProperty(key, value.toDouble())
                    is Date -> brazeProperties.addProperty(key, value)
                }
            }.onFailure { e ->
                RealtorLog.e(TAG, "Failed to map logEvent property '$key' of type ${value::class.java.simpleName}", e)
            }
        }
        return brazeProperties
    }

    /**
     * Handles failures by logging them, so a Braze error never reaches the caller.
     */
    override fun logEvent(marketingEvent: MarketingEvent) {
        val eventName = marketingEvent.eventName
        // A null property map is treated the same as an empty one and takes the fast path.
        val properties = marketingEvent.properties ?: emptyMap()

        // Fast path: no props if none provided
        if (properties.isEmpty()) {
            runCatching { braze.logCustomEvent(eventName) }
                .onFailure { logFailure(eventName, properties, it) }
            return
        }

        // Properties path
        runCatching {
            val brazeProps = mapToBrazeProperties(eventName, properties)
            // Falls back to the bare event when every property was dropped or BrazeProperties
            // reports itself invalid. For example, {"a": null, "b": ""} yields size 0, so only the
            // event name is logged.
            if (brazeProps.size > 0 && !brazeProps.isInvalid) {
                braze.logCustomEvent(eventName, brazeProps)
            } else {
                // Fallback if no usable properties remain
                braze.logCustomEvent(eventName)
            }
        }.onFailure { logFailure(eventName, properties, it) }
    }

    /**
     * The marketing service's events carry the same name and properties, so they are logged alike.
     */
    override fun logEvent(marketingEvent: MarketingServiceEvent) =
        logEvent(MarketingEvent(marketingEvent.eventName, marketingEvent.properties))

    override fun start() {
        // compareAndSet lets only the first of any concurrent or repeated calls go past this line.
        if (!started.compareAndSet(false, true)) return
        scope.launch {
            // Suspends until the state becomes Initialized or Error. Any other state is skipped,
            // so this waits for as long as initialization stays unfinished.
            val expState = experimentationManager.initializationState.first {
                it is ExperimentInitState.Initialized ||
                    it is ExperimentInitState.Error
            }
            if (expState is ExperimentInitState.Error) {
                RealtorLog.e(TAG, "Experimentation manager failed to initialize; cancelling analytics collectors")
                // Cancels the whole scope, so on Error no collectors are ever launched. This
                // coroutine is told to stop and then returns at once.
                scope.cancel()
                return@launch
            }

            runCatching {
                // The flag is read only once. A later change to it neither starts nor stops the
                // collectors. runCatching is inline, which allows this return to leave the launch
                // block directly.
                if (!getFeatureFlagEnabledUseCase(PlatformFeatureKeys.GAA2509_FF_BRAZE_INIT)) {
                    RealtorLog.d(TAG, "Braze init FF disabled; skipping analytics collectors")
                    return@launch
                }
                // Only launches child coroutines and returns at once, so the surrounding
                // runCatching catches errors from the flag check and the launching, not failures
                // inside the collectors.
                launchCollectors()
            }.onFailure { error ->
                RealtorLog.e(TAG, "Failed to start BrazeAnalyticsService collectors", error)
            }
        }
    }

    /**
     * The ATTR values are the custom attribute keys written on the Braze user. Renaming one would
     * write to a different attribute.
     */
    companion object {
        private const val TAG = "BrazeAnalyticsService"
        private const val ATTR_DAILY_DEVICE_IDS = "daily_deviceid_array"
        private const val ATTR_REALTIME_DEVICE_IDS = "realtime_deviceid_array"
        private const val ATTR_HAS_SEEN_NOTIFICATION_PRIMER = "has_seen_notification_primer"
        private const val ATTR_RECENT_SEARCH_LOCATION = "recent_search_location"
        private const val ATTR_IS_LOGGED_IN = "isLoggedIn"
    }
}
