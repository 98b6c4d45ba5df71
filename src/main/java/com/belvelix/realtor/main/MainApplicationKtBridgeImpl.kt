/*
 * onCreate starts four components, and activity pause and resume go to the shared LegacyAnalytics
 * instance. The advertising-id lookup and the legacy analytics setup each run on a thread of their
 * own, so neither holds up the caller. The analytics thread initializes LegacyAnalytics, registers
 * three consumers and then marks them ready; the move analytics consumer it builds sends through
 * direct send and Firebase dispatchers. Failures on either thread are caught: the advertising-id
 * error is logged, and the analytics one goes to the tracker.
 */
package com.belvelix.realtor.main

import android.app.Activity
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.belvelix.androidlib.repository.IPostConnectionRepository
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.analytics.directsend.DirectSendDispatcher
import com.belvelix.analytics.firebase.FirebaseDispatcher
import com.belvelix.analytics.interfaces.SuperProperties
import com.belvelix.domain.rdcdirectsend.RDCDirectSend
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticsConsumer
import com.belvelix.legacyAnalytics.LegacyAnalytics
import com.belvelix.legacyAnalytics.MoveAnalyticsConsumer
import com.belvelix.legacyAnalytics.androidlogging.AndroidLoggingAnalyticsConsumer
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_feature_flags.domain.ExperimentationManager
import com.belvelix.realtor.rdc_feature_flags.domain.internal.UserProviderObserver
import com.belvelix.realtor.rdc_marketing.domain.marketingService.MarketingService
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.domain.IUserManagement
import com.belvelix.realtor_core.models.moveanalytictracking.AnalyticTrackingDestination
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.repositories.account.IIdentityGraphRepository
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.joanzapata.iconify.Iconify
import com.joanzapata.iconify.fonts.FontAwesomeModule
import com.joanzapata.iconify.fonts.MaterialModule
import com.obdato.functional.agent.data.repository.AgentStoreRepository
import com.obdato.functional.agent.domain.RmnExperienceAttributeSync
import com.obdato.functional.authentication.RdcAuth
import com.obdato.functional.authentication.core.GetAuthRewriteEnabledUseCase
import com.obdato.functional.authentication.domain.usecase.RequestLoginAgainUseCase
import dagger.Lazy
import kotlin.concurrent.thread

/**
 * Starts the observers and services MainApplication is handed, and sets up the advertising id,
 * the icon fonts and the legacy analytics.
 */
class MainApplicationKtBridgeImpl(
    private val application: Application,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val userStore: IUserStore,
    private val postConnectionRepository: Lazy<IPostConnectionRepository>,
    userManagement: IUserManagement,
    private val rdcDirectSend: RDCDirectSend,
    identityGraphRepository: IIdentityGraphRepository,
    private val experimentationManager: ExperimentationManager,
    private val rmnExperienceAttributeSync: RmnExperienceAttributeSync,
    private val brazeConsumer: AnalyticsConsumer,
    notificationRoomDataSource: NotificationRoomDataSourceImpl,
    private val marketingService: MarketingService,
    private val userProviderObserver: UserProviderObserver,
    agentStoreRepository: AgentStoreRepository,
    getAuthRewriteEnabledUseCase: GetAuthRewriteEnabledUseCase,
    rdcAuth: RdcAuth,
    requestLoginAgainUseCase: RequestLoginAgainUseCase,
) : MainApplicationKtBridge {

    /**
     * The four start calls run in this order, one after another, on the caller's thread.
     */
    override fun onCreate() {
        experimentationManager.start()
        userProviderObserver.start()
        marketingService.start()
        rmnExperienceAttributeSync.start()
    }

    override fun onActivityPaused(activity: Activity) {
        // LegacyAnalytics.get() returns the shared instance that initLegacyAnalyticsAsync sets up
        // on its own thread.
        LegacyAnalytics.get().activityOnPause(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        LegacyAnalytics.get().activityOnResume(activity)
    }

    /** The lookup blocks, so it runs off the main thread; without Play services the id stays unset. */
    override fun initGoogleAdvertisingId() {
        // Kotlin's thread() starts the thread at once, as start defaults to true, and the thread
        // is not a daemon.
        thread(name = "advertising-id") {
            // runCatching catches whatever the lookup throws, so the error reaches onFailure and
            // is logged instead of escaping the thread.
            runCatching { AdvertisingIdClient.getAdvertisingIdInfo(application) }
                .onSuccess { info ->
                    info.id?.let {
                        settings.googleAdvertisingId = it
                        rdcDirectSend.setAdvertisingId(it)
                    }
                    // The platform reports whether ad tracking is limited, and direct send gets
                    // the opposite, so true here means tracking is allowed.
                    rdcDirectSend.setAdTrackingEnabled(!info.isLimitAdTrackingEnabled)
                }
                .onFailure { RealtorLog.e(it) }
        }
    }

    override fun initIconify() {
        // Each with() call adds one font module to Iconify's global registry, so both icon sets
        // become available.
        Iconify.with(FontAwesomeModule()).with(MaterialModule())
    }

    override fun initializeUserIDTracker(trackerManager: RDCTrackerManager, deviceId: String?) {
        // A null device id sets no user id and leaves the tracker as it was.
        deviceId?.let { trackerManager.setUserId(it) }
    }

    override fun logUserNotifPreference(trackerManager: RDCTrackerManager, deviceId: String?) {
        // areNotificationsEnabled reads the app-wide notification switch; it is logged as the
        // string "true" or "false" under the notifications_enabled key.
        val enabled = NotificationManagerCompat.from(application).areNotificationsEnabled()
        trackerManager.logEvent(TrackingEvent.UserSession(NOTIFICATIONS_ENABLED, enabled.toString()))
    }

    override fun initLegacyAnalyticsAsync(trackerManager: RDCTrackerManager) {
        thread(name = "legacy-analytics") {
            runCatching {
                // initialize must come before the get() calls below. The second argument is a
                // lambda that always yields the Segment destination value, and the third is passed
                // as null.
                LegacyAnalytics.initialize(
                    AnalyticsGlobalsCallback(application, appConfig, settings, userStore, postConnectionRepository),
                    { AnalyticTrackingDestination.SEGMENT.value },
                    null
                )
                // The three consumers are registered in this order, and markConsumersReady runs
                // only after all of them are added.
                LegacyAnalytics.get().registerConsumer(brazeConsumer)
                LegacyAnalytics.get().registerConsumer(moveAnalyticsConsumer(trackerManager))
                LegacyAnalytics.get().registerConsumer(AndroidLoggingAnalyticsConsumer())
                LegacyAnalytics.get().markConsumersReady()
            }.onFailure {
                // If any step throws, the rest of the block, including markConsumersReady, is
                // skipped, and the error goes to the tracker as a major handled exception.
                trackerManager.logEvent(TrackingEvent.HandledException(throwable = it, severity = SeverityLevel.MAJOR))
            }
        }
    }

    /**
     * Sends the app's events through direct send and Firebase; no Segment dispatcher, as the tree
     * holds no Segment write key.
     */
    private fun moveAnalyticsConsumer(trackerManager: RDCTrackerManager): MoveAnalyticsConsumer {
        // The opt-out flag and visitor id are read once, when this consumer is built. initialize()
        // runs before the dispatcher is handed on, and impressions go to the experimentation
        // manager's logImpressionWithProviders.
        val directSend = DirectSendDispatcher(
            application,
            settings,
            rdcDirectSend,
            trackerManager,
            userStore.isUserDataTrackingOptedOut,
            settings.trackingVisitorId,
            appConfig.isReleaseBuild,
            experimentationManager::logImpressionWithProviders
        ).apply { initialize() }
        // The lambda runs each time super properties are asked for, so the properties and the A/B
        // test list are built at that moment rather than fixed here.
        val superProperties = SuperProperties {
            MainApplication.getMoveAnalyticsSuperProperties(
                application, userStore, settings, experimentationManager.getAbTestList()
            )
        }
        // The consumer gets the super properties and a list of two dispatchers, direct send first
        // and then Firebase.
        return MoveAnalyticsConsumer(superProperties, listOf(directSend, FirebaseDispatcher(application)))
    }

    private companion object {
        /**
         * This is the key under which logUserNotifPreference logs the notification setting as a
         * user session property.
         */
        const val NOTIFICATIONS_ENABLED = "notifications_enabled"
    }
}
