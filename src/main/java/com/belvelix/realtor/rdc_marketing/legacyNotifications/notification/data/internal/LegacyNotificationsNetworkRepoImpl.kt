/*
 * Sends a signed-in user's notification preferences (marketing email opt-in, home alert email
 * settings and push device settings) to the GraphQL backend through RDCNetworking, and reports
 * each outcome to New Relic. Each coroutine network call is wrapped with rxMaybe into a cold
 * RxJava Observable, so nothing is sent until something subscribes. The marketing update is also
 * exposed as a suspend function that awaits that Observable and turns the outcome into a Result.
 * The callback helpers first require a non-blank member id, then subscribe on the IO scheduler and
 * run the success or failure Runnable. disablePcxChatInAppPushNotifications chains them: it reads
 * the Room settings, clears one flag, pushes the change, and saves the settings locally only after
 * the server accepts it.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal

import android.annotation.SuppressLint
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.foundation.analytics.logException
import com.belvelix.network.RDCNetworking
import com.belvelix.network.graphql.NoMemberIdException
import com.belvelix.network.util.toOptional
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.extensions.xTrackingEmailFrequency
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.internal.extensions.xTrackingPushFrequency
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.type.HomeAlertEmailFrequency
import com.belvelix.realtor.type.PushNotificationFrequency
import com.belvelix.realtor.type.UserNotificationDeviceSettingsInput
import com.belvelix.realtor.type.UserNotificationSettingsInput
import com.belvelix.realtor_core.config.AppConfig
import com.belvelix.realtor_core.di.IoDispatcher
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.ISettings
import com.belvelix.realtor_core.settings.IUserStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.rx3.rxMaybe
import javax.inject.Inject

/**
 * ioDispatcher runs both the suspend marketing update and every rxMaybe block, so the network
 * calls never run on the caller's dispatcher.
 */
class LegacyNotificationsNetworkRepoImpl @Inject constructor(
    private val networkManager: RDCNetworking,
    private val appConfig: AppConfig,
    private val settings: ISettings,
    private val realtorBraze: IRealtorBraze,
    private val userStore: IUserStore,
    private val trackerManager: RDCTrackerManager,
    private val notificationRoomDataSource: NotificationRoomDataSourceImpl,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : LegacyNotificationsNetworkRepo {

    companion object {
        private val devAnalyticGroup = DevAnalyticGroup.NOTIFICATION
        /**
         * ATTR_NEW_VALUE and ATTR_ERROR are attribute keys used only by handleSubmissionError.
         */
        private const val ATTR_NEW_VALUE = "new_value"
        private const val ATTR_ERROR = "error"
        /**
         * FREQUENCY is public and keys the frequency attribute on both success events.
         */
        const val FREQUENCY = "frequency"
    }

    @Throws(NoMemberIdException::class)
    override suspend fun getNotificationSettings(clientVisitorId: String): ApolloResponse<GetNotificationSettingsQuery.Data> {
        return networkManager.getNotificationSettings(clientVisitorId)
    }

    /**
     * Success is decided by the response's data alone: a response whose update field is null
     * becomes a failed Result, even if it carries no errors.
     */
    override suspend fun updateMarketingPreferencesOnServer(isMarketingEmailsEnabled: Boolean): Result<Unit> =
        withContext(ioDispatcher) {
            try {
                // If the Observable completes without emitting, awaitFirst throws
                // NoSuchElementException, which is handled by the Throwable branch below.
                val result =
                    updateMarketingSettings(isMarketingEmailsEnabled).awaitFirst()

                if (result.data?.user_notification_settings_update != null) {
                    Result.success(Unit)
                } else {
                    // joinToString uses ", " as the separator, so errors "a" and "b" give "a, b";
                    // with no error list the message is null.
                    handleSubmissionError(
                        result.errors?.joinToString { it.message },
                        isMarketingEmailsEnabled
                    )
                }
            } catch (e: CancellationException) {
                // CancellationException is also a Throwable, so it must be caught first and
                // rethrown; otherwise a cancelled coroutine would be reported and returned as a
                // failed Result.
                throw e
            } catch (e: Throwable) {
                // Other exceptions thrown while awaiting are reported like error responses and
                // returned as a failed Result, not rethrown.
                handleSubmissionError(e.message, isMarketingEmailsEnabled)
            }
        }

    /**
     * Only the app id and the marketing opt-in are set on the input. Unlike the two update methods
     * below, no tracking is attached here; the suspend wrapper does its own reporting.
     */
    override fun updateMarketingSettings(isMarketingEmailsEnabled: Boolean): Observable<ApolloResponse<UpdateNotificationSettingsMutation.Data>> {

        val marketingSettings = UserNotificationSettingsInput(
            client_app_id = appConfig.versionedHeader.toOptional(),
            marketing_emails_optin = isMarketingEmailsEnabled.toOptional()
        )

        // The Maybe becomes an Observable that emits at most one response and then completes.
        return rxMaybe(ioDispatcher) {
            networkManager.updateNotificationSettings(marketingSettings)
        }.toObservable()
    }


    override fun updateNotificationDeviceSettings(
        isPushNotificationEnabled: Boolean,
        pushNotificationFrequency: PushNotificationFrequency,
        messagingPushNotificationOptin: Boolean,
        brazeDeviceId: String
    ): Observable<ApolloResponse<UpdateNotificationDeviceSettingsMutation.Data>> {
        val updateDeviceSettings =
            UserNotificationDeviceSettingsInput(
                client_app_id = appConfig.versionedHeader.toOptional(),
                client_visitor_id = settings.trackingVisitorId,
                braze_device_id = brazeDeviceId.toOptional(),
                push_notification_optin = isPushNotificationEnabled.toOptional(),
                push_notification_frequency = pushNotificationFrequency.toOptional(),
                messaging_push_notification_optin = messagingPushNotificationOptin.toOptional()
            )

        // doOnNext and doOnError only add tracking. The response passes through unchanged, so
        // subscribers still get responses with errors and must check hasErrors themselves.
        return rxMaybe(ioDispatcher) {
            networkManager.updateUserNotificationDeviceSettings(updateDeviceSettings)
        }.toObservable()
            .doOnNext { response ->
                if (response.hasErrors()) {
                    // The GraphQL error list is wrapped in an Exception so it can travel in a
                    // HandledException event; its toString becomes the message.
                    val exception = Exception(response.errors.toString())
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(
                            Action.PUSH_NOTIFICATION_PREFERENCE_UPDATE_FAILED, exception,
                            group = devAnalyticGroup,
                            severity = SeverityLevel.MAJOR
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                } else {
                    // The success event records the requested frequency, not a value read back
                    // from the response.
                    val attrs = hashMapOf<String, Any>(
                        FREQUENCY to pushNotificationFrequency.xTrackingPushFrequency()
                    )
                    trackerManager.logEvent(
                        TrackingEvent.Custom(
                            Action.PUSH_NOTIFICATION_PREFERENCE_UPDATE_SUCCESS,
                            attrs,
                            devAnalyticGroup
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                }
            }
            .doOnError { exception ->
                // ApolloNetworkException is not reported
                if (exception !is ApolloNetworkException) {
                    // Other errors are logged here and still reach the subscriber's error handler.
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(
                            Action.PUSH_NOTIFICATION_PREFERENCE_UPDATE_FAILED, exception,
                            group = devAnalyticGroup,
                            severity = SeverityLevel.MAJOR
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                }
            }
    }

    /**
     * Builds the input from the home alert opt-in and frequency only, and tracks the outcome with
     * the same pattern as updateNotificationDeviceSettings, using the email actions.
     */
    override fun updateNotificationSettings(
        isHomeAlertEmailEnabled: Boolean,
        homeAlertEmailFrequency: HomeAlertEmailFrequency,
    ): Observable<ApolloResponse<UpdateNotificationSettingsMutation.Data>> {

        val updateSettings =
            UserNotificationSettingsInput(
                client_app_id = appConfig.versionedHeader.toOptional(),
                home_alert_email_optin = isHomeAlertEmailEnabled.toOptional(),
                home_alert_email_frequency = homeAlertEmailFrequency.toOptional(),
            )

        return rxMaybe(ioDispatcher) {
            networkManager.updateNotificationSettings(updateSettings)
        }.toObservable()
            .doOnNext { response ->
                if (response.hasErrors()) {
                    val exception = Exception(response.errors.toString())
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(
                            Action.EMAIL_NOTIFICATION_PREFERENCE_UPDATE_FAILED, exception,
                            group = devAnalyticGroup,
                            severity = SeverityLevel.MAJOR
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                } else {
                    val attrs = hashMapOf<String, Any>(
                        FREQUENCY to homeAlertEmailFrequency.xTrackingEmailFrequency()
                    )
                    trackerManager.logEvent(
                        TrackingEvent.Custom(
                            Action.EMAIL_NOTIFICATION_PREFERENCE_UPDATE_SUCCESS,
                            attrs,
                            devAnalyticGroup
                        ),
                        TrackingDestination.NEW_RELIC
                    )
                }
            }
            .doOnError { exception ->
                // ApolloNetworkException is not reported
                if (exception !is ApolloNetworkException) {
                    trackerManager.logEvent(
                        TrackingEvent.HandledException(Action.EMAIL_NOTIFICATION_PREFERENCE_UPDATE_FAILED, exception, group = devAnalyticGroup, severity = SeverityLevel.MAJOR),
                        TrackingDestination.NEW_RELIC
                    )
                }
            }
    }

    /**
     * Reports a Custom event rather than a HandledException. A null message is stored as "" in the
     * attribute, but it appears as "null" in the returned exception, for example "Failed to submit
     * updateMarketingSettings: null".
     */
    private fun handleSubmissionError(
        errorMessage: String?,
        newValue: Boolean
    ): Result<Unit> {
        trackerManager.logEvent(
            TrackingEvent.Custom(
                action = Action.MARKETING_EMAIL_PREFERENCE_UPDATE_FAILED,
                attributes = mapOf(
                    ATTR_ERROR to (errorMessage ?: ""),
                    ATTR_NEW_VALUE to newValue
                ),
                group = devAnalyticGroup
            ),
            TrackingDestination.NEW_RELIC
        )
        return Result.failure(Exception("Failed to submit updateMarketingSettings: $errorMessage"))
    }
    //Preferences utilities

    @SuppressLint("CheckResult")
    override fun updateUserDevicePreferencesOnServer(
        areOSNotificationsEnabled: Boolean,
        settings: NotificationSettingsRoomModel,
        successCallback: Runnable?,
        failureCallback: Runnable?
    ) {
        // With a null or blank member id nothing is sent and neither callback runs, so callers
        // cannot tell this case from one still in flight.
        userStore.memberId?.let {
            if (it.isNotBlank()) {
                // Push opt-in is sent as true only when the OS allows notifications and the stored
                // flag is true; a null stored flag counts as false. A null frequency is passed to
                // safeValueOf as "".
                updateNotificationDeviceSettings(
                    areOSNotificationsEnabled && settings.isPushNotificationEnabled == true,
                    PushNotificationFrequency.safeValueOf(settings.pushNotificationFrequency ?: ""),
                    settings.isPcxChatInAppPushEnabled,
                    realtorBraze.getBrazeDeviceId()
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { userSetApolloResponse ->
                            if (userSetApolloResponse == null || userSetApolloResponse.hasErrors()) {
                                // A response with errors counts as a failure even though the
                                // stream itself did not fail.
                                failureCallback?.run()
                            } else {
                                // Braze gets the stored push flag, not the OS-combined value: with
                                // OS notifications off and the stored flag true, the server
                                // receives false while Braze receives true.
                                realtorBraze.updateNotificationPreferenceOnBraze(
                                    pushNotificationFrequency = settings.pushNotificationFrequency
                                        ?: "",
                                    isPushNotificationEnabled = settings.isPushNotificationEnabled == true
                                )
                                // Runs on the thread that delivers the response, not necessarily
                                // the caller's thread.
                                successCallback?.run()
                            }
                        },
                        { error ->
                            failureCallback?.run()
                            // The failure callback runs before the exception is logged.
                            RealtorLog.logException(
                                error,
                                group = devAnalyticGroup,
                                action = Action.PUSH_NOTIFICATION_DEVICE_PREFERENCE_UPDATE_FAILED
                            )
                        })
            }
        }
    }

    /**
     * The Disposable returned by subscribe is not kept, and the CheckResult lint warning is
     * suppressed for this method. The same applies to updateUserDevicePreferencesOnServer.
     */
    @SuppressLint("CheckResult")
    override fun updateUserPreferencesOnServer(
        settings: NotificationSettingsRoomModel,
        successCallback: Runnable?,
        failureCallback: Runnable?
    ) {
        userStore.memberId?.let {
            if (it.isNotBlank()) {
                // A null home alert flag is sent as false, and a null frequency is passed to
                // safeValueOf as "".
                updateNotificationSettings(
                    settings.isHomeAlertEmailEnabled == true,
                    HomeAlertEmailFrequency.safeValueOf(settings.homeAlertEmailFrequency ?: "")
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { it ->
                            if (it == null || it.hasErrors()) {
                                failureCallback?.run()
                            } else {
                                successCallback?.run()
                            }
                        },
                        { error ->
                            failureCallback?.run()
                            // Errors go both to analytics, under the email-failure action, and to
                            // the log, tagged with the class's simple name.
                            RealtorLog.logException(
                                error,
                                group = devAnalyticGroup,
                                action = Action.EMAIL_NOTIFICATION_PREFERENCE_UPDATE_FAILED
                            )
                            RealtorLog.e(
                                this.javaClass.simpleName,
                                error.localizedMessage,
                                error
                            )
                        })
            }
        }
    }


    /**
     * Does nothing when the member id is missing or blank, or when the chat push flag is already
     * off. In those cases onServerCallMade is never run.
     */
    override fun disablePcxChatInAppPushNotifications(
        areOSNotificationsEnabled: Boolean,
        onServerCallMade: Runnable
    ) {
        userStore.memberId?.let {
            if (it.isNotBlank()) {
                // getOrCreateSettings runs synchronously on the calling thread before any network
                // work starts.
                val settings = notificationRoomDataSource.getOrCreateSettings(it)
                // return@let leaves only the lambda, so no server call is made and no callback
                // runs.
                if (!settings.isPcxChatInAppPushEnabled) return@let

                // The flag is cleared on the in-memory model first, so that
                // updateUserDevicePreferencesOnServer sends false as
                // messaging_push_notification_optin.
                settings.isPcxChatInAppPushEnabled = false

                updateUserDevicePreferencesOnServer(
                    areOSNotificationsEnabled,
                    settings,
                    {
                        // Local settings are saved only after the server accepts the change. The
                        // failure callback is null, so on failure nothing is saved and
                        // onServerCallMade is not run.
                        notificationRoomDataSource.saveNotificationSettings(settings)
                        onServerCallMade.run()
                    },
                    null
                )
            }
        }
    }

}
