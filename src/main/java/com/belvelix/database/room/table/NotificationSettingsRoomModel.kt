/*
 * Defines the Room table NOTIFICATION_SETTINGS, which holds a member's notification preferences:
 * push and email frequencies as strings, enable flags, two dates and a flag for a fetch job. Every
 * column is nullable apart from the chat push flag, which defaults to false. equals, hashCode and
 * toString cover the same twelve fields in one order, so equality means every column matches.
 */
package com.belvelix.database.room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

@Entity(tableName = "NOTIFICATION_SETTINGS")
@TypeConverters(RoomTypeConverter::class)
class NotificationSettingsRoomModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: Long? = null,
    @ColumnInfo(name = "memberId")
    var memberId: String? = null,
    @ColumnInfo(name = "lastNotificationCheckDate")
    var lastNotificationCheckDate: Date? = null,
    @ColumnInfo(name = "mostRecentNotificationDate")
    var mostRecentNotificationDate: Date? = null,
    @ColumnInfo(name = "pushNotificationFrequency")
    var pushNotificationFrequency: String? = null,
    @ColumnInfo(name = "notificationFetchJobActive")
    var notificationFetchJobActive: Boolean? = null,
    @ColumnInfo(name = "homeAlertEmailFrequency")
    var homeAlertEmailFrequency: String? = null,
    @ColumnInfo(name = "isHomeAlertEmailEnabled")
    var isHomeAlertEmailEnabled: Boolean? = null,
    @ColumnInfo(name = "isPushNotificationEnabled")
    var isPushNotificationEnabled: Boolean? = null,
    @ColumnInfo(name = "isPcxChatRealTimePushEnabled")
    var isPcxChatInAppPushEnabled: Boolean = false,
    @ColumnInfo(name = "inAppNotificationSettings")
    var inAppNotificationSettings: String? = null,
    @ColumnInfo(name = "isMarketingEmailsEnabled")
    var isMarketingEmailsEnabled: Boolean? = null,
    ) {

    /**
     * Equality includes id, so two settings objects for the same member but with different ids
     * compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSettingsRoomModel) return false

        if (id != other.id) return false
        if (memberId != other.memberId) return false
        if (lastNotificationCheckDate != other.lastNotificationCheckDate) return false
        if (mostRecentNotificationDate != other.mostRecentNotificationDate) return false
        if (pushNotificationFrequency != other.pushNotificationFrequency) return false
        if (notificationFetchJobActive != other.notificationFetchJobActive) return false
        if (homeAlertEmailFrequency != other.homeAlertEmailFrequency) return false
        if (isHomeAlertEmailEnabled != other.isHomeAlertEmailEnabled) return false
        if (isPushNotificationEnabled != other.isPushNotificationEnabled) return false
        if (isPcxChatInAppPushEnabled != other.isPcxChatInAppPushEnabled) return false
        if (inAppNotificationSettings != other.inAppNotificationSettings) return false
        if (isMarketingEmailsEnabled != other.isMarketingEmailsEnabled) return false

        return true
    }

    /**
     * Builds the hash as 31 * result + each field's hash in declaration order, using 0 for null
     * fields.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (lastNotificationCheckDate?.hashCode() ?: 0)
        result = 31 * result + (mostRecentNotificationDate?.hashCode() ?: 0)
        result = 31 * result + (pushNotificationFrequency?.hashCode() ?: 0)
        result = 31 * result + (notificationFetchJobActive?.hashCode() ?: 0)
        result = 31 * result + (homeAlertEmailFrequency?.hashCode() ?: 0)
        result = 31 * result + (isHomeAlertEmailEnabled?.hashCode() ?: 0)
        result = 31 * result + (isPushNotificationEnabled?.hashCode() ?: 0)
        // This line needs no null fallback because the flag is non-null. Boolean.hashCode gives
        // 1231 for true and 1237 for false. With every nullable field null and the flag false, the
        // result here is 1237, and the three later steps give 1237 * 31^3 = 36851467.
        result = 31 * result + (isPcxChatInAppPushEnabled.hashCode())
        result = 31 * result + (inAppNotificationSettings?.hashCode() ?: 0)
        result = 31 * result + (isMarketingEmailsEnabled?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationSettingsRoomModel(id=$id, " +
                "memberId=$memberId, " +
                "lastNotificationCheckDate=$lastNotificationCheckDate, " +
                "mostRecentNotificationDate=$mostRecentNotificationDate, " +
                "pushNotificationFrequency=$pushNotificationFrequency, " +
                "notificationFetchJobActive=$notificationFetchJobActive, " +
                "homeAlertEmailFrequency=$homeAlertEmailFrequency, " +
                "isHomeAlertEmailEnabled=$isHomeAlertEmailEnabled, " +
                "isPushNotificationEnabled=$isPushNotificationEnabled, " +
                "isPcxChatInAppPushEnabled=$isPcxChatInAppPushEnabled, " +
                "inAppNotificationSettings=$inAppNotificationSettings, " +
                "isMarketingEmailsEnabled=$isMarketingEmailsEnabled)"
    }
}
