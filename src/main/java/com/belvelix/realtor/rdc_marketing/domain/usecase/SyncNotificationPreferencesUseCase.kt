package com.belvelix.realtor.rdc_marketing.domain.usecase

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.rdc_marketing.domain.model.NotificationInfo
import com.belvelix.realtor.rdc_marketing.legacyBraze.IRealtorBraze
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsNetworkRepo
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor.user_provider_service.domain.model.User
import com.belvelix.realtor_core.javalib.model.NotificationSettings
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Use case for fetching and updating notification settings from the server.
 *
 * This use case encapsulates the complete flow of:
 * 1. Fetching notification settings from the GraphQL server using the visitor ID
 * 2. Updating the local Room database cache with the fetched settings
 * 3. Notifying local systems of the updated preferences (Braze, NotificationsUpdateEmitter)
 * 4. Tracking analytics for the operation
 *
 * @property legacyNotificationsNetworkRepo Repository for fetching settings from GraphQL server
 * @property legacyNotificationsDatabaseRepo Repository for updating local Room database cache
 * @property notificationsUpdateEmitter Emitter for notifying UI observers of settings changes
 * @property realtorBraze Braze wrapper for updating the notification preference
 * @property appContext Application context for system service access (NotificationManager)
 */
class SyncNotificationPreferencesUseCase
@Inject constructor(
    private val legacyNotificationsNetworkRepo: LegacyNotificationsNetworkRepo,
    private val legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
    private val notificationsUpdateEmitter: NotificationsUpdateEmitter,
    private val realtorBraze: IRealtorBraze,
    @ApplicationContext private val appContext: Context,
) {
    // region: Private fetch preferences
    /**
     * Parses a GraphQL response into domain notification settings.
     *
     * @param response The Apollo GraphQL response
     * @return Parsed notification settings
     * @throws IllegalArgumentException if any required fields are missing from the response
     * @throws IllegalStateException if notification settings are null in the response
     */
    private fun parseNotificationSettings(
        response: ApolloResponse<GetNotificationSettingsQuery.Data>
    ): NotificationSettings {
        // A missing data, user or settings object raises IllegalStateException, while one missing
        // field below raises IllegalArgumentException. Both end up as a failed Result from invoke.
        val notificationSettings =
            response.data?.user?.notification_settings
                ?: throw IllegalStateException("Notification settings are null in GraphQL response")

        // The arguments are positional, so their order must match the NotificationSettings
        // constructor. Frequencies are passed as the GraphQL enum's raw string. Any null field
        // aborts the whole parse, so partial settings are never produced.
        return NotificationSettings(
            notificationSettings.push_notification_optin
                ?: throw IllegalArgumentException(
                    "push_notification_optin is required but was null in GraphQL response"
                ),
            notificationSettings.push_notification_frequency?.rawValue
                ?: throw IllegalArgumentException(
                    "push_notification_frequency is required but was null in GraphQL response"
                ),
            notificationSettings.home_alert_email_optin
                ?: throw IllegalArgumentException(
                    "home_alert_email_optin is required but was null in GraphQL response"
                ),
            notificationSettings.home_alert_email_frequency?.rawValue
                ?: throw IllegalArgumentException(
                    "home_alert_email_frequency is required but was null in GraphQL response"
                ),
            notificationSettings.messaging_push_notification_optin
                ?: throw IllegalArgumentException(
                    "messaging_push_notification_optin is required but was null in GraphQL response"
                ),
            notificationSettings.marketing_emails_optin
                ?: throw IllegalArgumentException(
                    "marketing_emails_optin is required but was null in GraphQL response"
                ),
        )
    }

    /**
     * Tracks analytics for the notification settings status check.
     *
     * @param pushNotificationFrequency The current push notification frequency setting
     * @param areOSNotificationEnabled Whether OS notifications are enabled at the system level
     */
    private fun trackNotificationStatus(
        pushNotificationFrequency: String,
        areOSNotificationEnabled: Boolean,
    ) {
        // One status event carries both the stored push frequency and whether the OS currently
        // allows this app's notifications.
        val builder = AnalyticEventBuilder()
        builder.setAction(Action.NOTIFICATION_SETTINGS_STATUS)
        builder.setOSNotificationStatus(areOSNotificationEnabled)
        builder.setNotificationOptInFrequency(pushNotificationFrequency)
        builder.send()
    }

    /**
     * Tracks analytics for successful preference fetch and storage.
     *
     * @param localSettings The stored local notification settings
     */
    private fun trackSuccessfulPreferenceFetch(
        localSettings: NotificationSettingsRoomModel,
    ) {
        // Track notification settings status for analytics
        trackNotificationStatus(
            pushNotificationFrequency = localSettings.pushNotificationFrequency ?: "",
            areOSNotificationEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled(),
        )

        // Track overall success
        val builder = AnalyticEventBuilder()
        // This is sent only after the save, the Braze update and the status event have all run
        // without throwing.
        builder.setAction(Action.AUTH_GET_PREFERENCE_SUCCESSFUL)
        builder.send()
    }

    /**
     * Updates Braze and emits notification info to observers.
     *
     * @param notificationSettings The parsed notification settings from the server
     * @param localSettings The stored local notification settings
     */
    private fun updateBrazeAndEmitter(
        notificationSettings: NotificationSettings,
        localSettings: NotificationSettingsRoomModel,
    ) {
        // Update Braze with stored values
        realtorBraze.updateNotificationPreferenceOnBraze(
            localSettings.pushNotificationFrequency ?: "",
            localSettings.isPushNotificationEnabled == true
        )

        // Notify observers of notification settings change
        // Uses the server's frequency, converted to NotificationFrequency enum, and the server's opt-in state
        notificationsUpdateEmitter.updateCurrentNotificationsInfo(
            NotificationInfo(
                NotificationFrequency.getEnumFromString(notificationSettings.pushNotificationFrequency),
                notificationSettings.pushNotificationOptin,
            )
        )
    }

    /**
     * Updates the local Room database cache with fetched settings and synchronizes state.
     *
     * This method persists notification settings to the local database,
     * updates Braze, and tracks analytics events.
     *
     * @param memberId The member's unique identifier
     * @param notificationSettings The parsed notification settings from the server
     */
    private fun updateUserCacheAndPreference(
        memberId: String,
        notificationSettings: NotificationSettings,
    ) {
        // 1. Fetch existing local settings from the database
        val localSettings = legacyNotificationsDatabaseRepo.getNotificationSettings(memberId)

        // 2. Update local payload from server response
        localSettings.isPushNotificationEnabled = notificationSettings.pushNotificationOptin
        // The row read above is changed in place, so any of its fields not listed here keep their
        // stored values. Frequencies stay raw strings here; only the emitter converts push
        // frequency to NotificationFrequency.
        localSettings.pushNotificationFrequency = notificationSettings.pushNotificationFrequency
        localSettings.isHomeAlertEmailEnabled = notificationSettings.homeAlertEmailOptin
        localSettings.homeAlertEmailFrequency = notificationSettings.homeAlertEmailFrequency
        // The server's messaging push opt-in is stored as the PcxChat in-app push flag.
        localSettings.isPcxChatInAppPushEnabled = notificationSettings.messagingPushNotificationOptIn
        localSettings.isMarketingEmailsEnabled = notificationSettings.marketingEmailsOptIn

        // 3. Persist updated settings to the local Room database
        legacyNotificationsDatabaseRepo.setNotificationSettings(localSettings)

        // 4. Update Braze and emit notification info to observers
        updateBrazeAndEmitter(notificationSettings, localSettings)

        // 5. Track successful preference fetch and storage
        trackSuccessfulPreferenceFetch(localSettings)
    }

    // endregion

    /**
     * Fetches the latest notification preferences from the server and updates all local storage
     * (Room database, Braze, and NotificationsUpdateEmitter for UI observers).
     *
     * @param user The user domain model containing client visitor ID and member ID
     * @return A successful result once everything is updated, or a failure holding the error
     * (missing user or response fields, GraphQL errors, network errors)
     */
    suspend operator fun invoke(user: User): Result<Unit>  = runCatching {
        // The visitor ID is checked first because the server query uses it, while the member ID
        // only keys the local database row. If either is null, the Result fails with
        // IllegalArgumentException before any network call.
        val visitorId = requireNotNull(user.clientVisitorId) { "Visitor ID is required but was null for user ${user.memberId}" }
        val memberId = requireNotNull(user.memberId) { "Member ID is required but was null" }

        // Fetch notification settings from GraphQL
        val response = legacyNotificationsNetworkRepo.getNotificationSettings(visitorId)

        // Checking errors before parsing reports the server's first error message instead of a
        // misleading missing-field error.
        if (response.hasErrors()) {
            throw IllegalStateException(
                "Get notification settings failed with GraphQL error: ${response.errors?.firstOrNull()?.message}"
            )
        }

        // Parsing finishes before anything local is touched, so a bad response leaves Room, Braze
        // and the emitter unchanged.
        val notificationSettings = parseNotificationSettings(response)

        // Update local cache and synchronize state
        updateUserCacheAndPreference(memberId, notificationSettings)
    }
}
