/*
 * Adds notification opt-in fields to an analytics event builder by combining the caller's OS-level
 * notification switch with the member's stored in-app push settings from the Room notification
 * data source. The status is on only when both layers are enabled. The detail value says which of
 * the four OS/app combinations applies. A frequency is added only when the app flag is set. The
 * builder passed in is returned for chaining.
 */
package com.belvelix.realtor.notification.util

import android.content.Context
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.settings.IUserStore

private const val NOTIFICATION_OPT_IN_STATUS_ON = "on"
private const val NOTIFICATION_OPT_IN_STATUS_OFF = "off"

private const val NOTIFICATION_OPT_IN_DETAIL_ENABLED_IN_OS_AND_APP =
    "enabled_in_os_and_app"
private const val NOTIFICATION_OPT_IN_DETAIL_ENABLED_IN_OS_AND_DISABLED_IN_APP =
    "enabled_in_os_and_disabled_in_app"
private const val NOTIFICATION_OPT_IN_DETAIL_ENABLED_IN_APP_AND_DISABLED_IN_OS =
    "enabled_in_app_and_disabled_in_os"
private const val NOTIFICATION_OPT_IN_DETAIL_DISABLED_IN_OS_AND_DISABLED_IN_APP =
    "disabled_in_os_and_disabled_in_app"

private const val NOTIFICATION_OPT_IN_FREQUENCY_ONCE_A_DAY = "once_a_day"
private const val NOTIFICATION_OPT_IN_FREQUENCY_IMMEDIATE = "immediate"

/**
 * Always returns the receiver; when memberId is null or empty, no opt-in field is set at all, and
 * the settings store is never touched.
 */
fun AnalyticEventBuilder.setNotificationOptIns(
    userStore: IUserStore,
    areOSNotificationsEnabled: Boolean,
    context: Context
): AnalyticEventBuilder {
    userStore.memberId?.let { memberId ->
        if (memberId.isEmpty()) return this

        // The stored flag is compared with == true throughout, so a null isPushNotificationEnabled
        // counts as disabled in the app for status, detail and frequency alike.
        val model =
            NotificationRoomDataSourceImpl.getOrCreate(context)!!.getOrCreateSettings(memberId)
        val notificationFrequencyEnum =
            NotificationFrequency.getEnumFromString(model.pushNotificationFrequency)

        when {
            areOSNotificationsEnabled && model.isPushNotificationEnabled == true -> {
                setNotificationOptInStatus(NOTIFICATION_OPT_IN_STATUS_ON)
                setNotificationOptInDetail(NOTIFICATION_OPT_IN_DETAIL_ENABLED_IN_OS_AND_APP)
            }
            else -> {
                setNotificationOptInStatus(NOTIFICATION_OPT_IN_STATUS_OFF)
                when {

                    // Order matters: the outer branch already excluded the both-on case, so this
                    // one catches OS off with the app flag off or null and must stay ahead of the
                    // next branch, which tests only the OS flag.
                    areOSNotificationsEnabled.not() &&
                        model.isPushNotificationEnabled != true -> setNotificationOptInDetail(
                        NOTIFICATION_OPT_IN_DETAIL_DISABLED_IN_OS_AND_DISABLED_IN_APP
                    )

                    // Reaching here means OS notifications are off while the app flag is true; the
                    // else below is OS on with the app flag off or null.
                    areOSNotificationsEnabled.not() -> setNotificationOptInDetail(
                        NOTIFICATION_OPT_IN_DETAIL_ENABLED_IN_APP_AND_DISABLED_IN_OS
                    )

                    else -> setNotificationOptInDetail(
                        NOTIFICATION_OPT_IN_DETAIL_ENABLED_IN_OS_AND_DISABLED_IN_APP
                    )
                }
            }
        }

        // Frequency is reported whenever the app flag is on, even when OS notifications are off.
        // Any value other than realtime is reported as once_a_day.
        if (model.isPushNotificationEnabled == true) {
            when {
                notificationFrequencyEnum == NotificationFrequency.realtime ->
                    setNotificationOptInFrequency(NOTIFICATION_OPT_IN_FREQUENCY_IMMEDIATE)

                else -> setNotificationOptInFrequency(NOTIFICATION_OPT_IN_FREQUENCY_ONCE_A_DAY)
            }
        }
    }
    return this
}
