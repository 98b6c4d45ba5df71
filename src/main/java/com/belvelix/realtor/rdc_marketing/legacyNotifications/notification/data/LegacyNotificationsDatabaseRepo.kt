/*
 * Declares local-store and server calls for notifications: per-member settings as
 * NotificationSettingsRoomModel, stacked notification lists, and marking read, dismissing or
 * deleting by id. Most members return their values directly, while pushing the FCM token and
 * fetching property notifications are suspend calls. The unread count is a Flow, so callers can
 * collect changes over time rather than read the count once.
 */
package com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data

import com.apollographql.apollo3.api.ApolloResponse
import com.belvelix.database.room.table.NotificationSettingsRoomModel
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.network.graphql.NoMemberIdException
import com.belvelix.realtor.mutations.AddDeviceTokenMutation
import com.belvelix.realtor.type.AlertPropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import java.util.Date
import kotlinx.coroutines.flow.Flow

interface LegacyNotificationsDatabaseRepo {

    fun updateMemberId(memberId: String)
    fun getNotificationSettings(memberId: String?): NotificationSettingsRoomModel
    fun setNotificationSettings(notificationSettings: NotificationSettingsRoomModel)

    @Throws(NoMemberIdException::class)
    suspend fun pushFcmTokenToServer(fcmToken: String): ApolloResponse<AddDeviceTokenMutation.Data>
    fun loadNotificationList(memberId: String?): List<StackedNotificationRoomModel>?
    fun getUnreadNotificationCount(memberId: String): Flow<Int>
    /**
     * The outcome comes back as a Result that callers inspect, and every filter and paging
     * argument may be null.
     */
    suspend fun getPropertyNotifications(
        startDate: Date?,
        endDate: Date?,
        propertyStatus: AlertPropertyStatus?,
        offset: Int?,
        limit: Int?
    ): Result<PropertyNotifications>
    /**
     * Unlike dismissNotifications and deleteNotifications, this accepts a null id list.
     */
    fun markReadNotifications(notificationIds: List<String>?)
    fun dismissNotifications(notificationIds: List<String>)
    fun deleteNotifications(notificationIds: List<String>)
    fun setAllNotificationsAsReadByMemberId(memberId: String)
}
