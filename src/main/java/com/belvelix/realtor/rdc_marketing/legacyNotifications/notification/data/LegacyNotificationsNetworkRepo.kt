/*
 * Declares server calls for notification and marketing preferences, backed by Apollo GraphQL
 * mutations and a query. Raw update methods return RxJava Observables of Apollo responses. The
 * OnServer methods that take a settings model report completion through optional Runnable
 * callbacks. getNotificationSettings and updateMarketingPreferencesOnServer are suspend functions.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.network.graphql.NoMemberIdException
import com.belvelix.realtor.mutations.UpdateNotificationDeviceSettingsMutation
import com.belvelix.realtor.mutations.UpdateNotificationSettingsMutation
import com.belvelix.realtor.queries.GetNotificationSettingsQuery
import com.belvelix.realtor.type.HomeAlertEmailFrequency
import com.belvelix.realtor.type.PushNotificationFrequency
import io.reactivex.rxjava3.core.Observable

interface LegacyNotificationsNetworkRepo {
    fun updateNotificationSettings(isHomeAlertEmailEnabled: Boolean, homeAlertEmailFrequency: HomeAlertEmailFrequency): Observable<ApolloResponse<UpdateNotificationSettingsMutation.Data>>
    @Throws(NoMemberIdException::class)
    suspend fun getNotificationSettings(clientVisitorId: String): ApolloResponse<GetNotificationSettingsQuery.Data>
    fun updateMarketingSettings(isMarketingEmailsEnabled: Boolean): Observable<ApolloResponse<UpdateNotificationSettingsMutation.Data>>
    /**
     * The push flag, frequency, messaging opt-in and device id all travel in one
     * UpdateNotificationDeviceSettingsMutation.
     */
    fun updateNotificationDeviceSettings(isPushNotificationEnabled: Boolean, pushNotificationFrequency: PushNotificationFrequency, messagingPushNotificationOptin: Boolean, brazeDeviceId: String): Observable<ApolloResponse<UpdateNotificationDeviceSettingsMutation.Data>>

    fun updateUserPreferencesOnServer(settings: NotificationSettingsRoomModel, successCallback: Runnable?, failureCallback: Runnable?)
    fun updateUserDevicePreferencesOnServer(areOSNotificationsEnabled: Boolean, settings: NotificationSettingsRoomModel, successCallback: Runnable?, failureCallback: Runnable?)
    /**
     * Reports the outcome as a Result instead of through callbacks or an Observable.
     */
    suspend fun updateMarketingPreferencesOnServer(isMarketingEmailsEnabled: Boolean): Result<Unit>
    /**
     * onServerCallMade is non-null here, unlike the optional callbacks above.
     */
    fun disablePcxChatInAppPushNotifications(areOSNotificationsEnabled: Boolean, onServerCallMade: Runnable)
}
