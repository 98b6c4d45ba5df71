/*
 * Holds the app's notification state in a MutableStateFlow seeded from the signed-in member's
 * stored settings and whether the OS allows this app's notifications. All changes go through
 * updateCurrentNotificationsInfo, which merges a partial NotificationInfo into the current value,
 * or rebuilds it from the database and OS when given null. Database reads are synchronous, both at
 * construction and on every null update.
 */
package com.belvelix.realtor.rdc_marketing.notifications.emitter.internal

import androidx.core.app.NotificationManagerCompat
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.domain.model.NotificationInfo
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor.rdc_marketing.notifications.emitter.NotificationsUpdateEmitter
import com.belvelix.realtor_core.javalib.model.domain.enums.NotificationFrequency
import com.belvelix.realtor_core.settings.IUserStore
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

internal class NotificationsUpdateEmitterImpl @Inject constructor(
    private val notificationsCompat: NotificationManagerCompat,
    private val legacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
    private val userStore: IUserStore
) : NotificationsUpdateEmitter {

    /**
     * Seeded eagerly, so the database read and OS check run on whichever thread creates this
     * instance.
     */
    private val _currentNotificationsInfo = MutableStateFlow(getNotificationsInfoFromDB())
    override val currentNotificationsInfo: StateFlow<NotificationInfo> = _currentNotificationsInfo

    /**
     * With a null or empty member ID, only the OS flag is set and all other fields keep
     * NotificationInfo's defaults; otherwise frequency and push-enabled come from that member's
     * stored settings.
     */
    private fun getNotificationsInfoFromDB(): NotificationInfo {
        val memberId = userStore.memberId
        return if (memberId.isNullOrEmpty()) {
            NotificationInfo(
                areOsNotificationsEnabled = notificationsCompat.areNotificationsEnabled(),
            ).also { notificationInfo ->
                RealtorLog.d(TAG, "Member ID is null, returning default notification info: $notificationInfo")
            }
        } else {
            RealtorLog.d(TAG, "Member ID is $memberId, fetching notification settings from DB")
            val notificationSettings = legacyNotificationsDatabaseRepo.getNotificationSettings(memberId)
            val notificationFrequency = notificationSettings.pushNotificationFrequency
            val isPushEnabled = notificationSettings.isPushNotificationEnabled
            val areOsNotificationsEnabled = notificationsCompat.areNotificationsEnabled()
            RealtorLog.d(
                TAG,
                "Notification settings for $memberId:" +
                    "\nfrequency: $notificationFrequency" +
                    "\nisPushNotificationEnabled: $isPushEnabled" +
                    "\nareOsNotificationsEnabled: $areOsNotificationsEnabled"
            )
            // The stored frequency is a string, converted to the enum through
            // NotificationFrequency.getEnumFromString.
            NotificationInfo(
                notificationFrequency = NotificationFrequency.getEnumFromString(notificationSettings.pushNotificationFrequency),
                isPushNotificationEnabled = notificationSettings.isPushNotificationEnabled,
                areOsNotificationsEnabled = notificationsCompat.areNotificationsEnabled()
            ).also { notificationInfo ->
                RealtorLog.d(TAG, "Returning notification info: $notificationInfo")
            }
        }
    }

    /**
     * Each nullable field of the update wins when non-null, else the current value stays. Example:
     * current frequency X with push enabled true, update carrying only isPushNotificationEnabled =
     * false, result is frequency X with push false.
     */
    private fun updateNotificationInfoFields(
        newNotificationInfo: NotificationInfo?,
        currentNotificationInfo: NotificationInfo
    ): NotificationInfo {
        // If newNotificationInfo is null, get new values from db and os
        return (if (newNotificationInfo == null) {
            getNotificationsInfoFromDB()
        }
        // Otherwise update only the non-null values
        else {
            val notificationFrequency = newNotificationInfo.notificationFrequency ?: currentNotificationInfo.notificationFrequency
            val isPushNotificationEnabled = newNotificationInfo.isPushNotificationEnabled ?: currentNotificationInfo.isPushNotificationEnabled
            // Three-level fallback: the update's value, then the current value, then a live OS
            // query when both are null.
            val areOsNotificationsEnabled = newNotificationInfo.areOsNotificationsEnabled
                ?: currentNotificationInfo.areOsNotificationsEnabled
                ?: notificationsCompat.areNotificationsEnabled()
            // This flag is not nullable and defaults to false, so an update that leaves it unset
            // keeps the current value: once seen, the primer stays seen.
            val hasSeenNotificationPrimer = newNotificationInfo.hasSeenNotificationPrimer
                || currentNotificationInfo.hasSeenNotificationPrimer

            // copy leaves every field not listed here as it is in the current value, so a non-null
            // update cannot change them.
            currentNotificationInfo.copy(
                notificationFrequency = notificationFrequency,
                isPushNotificationEnabled = isPushNotificationEnabled,
                areOsNotificationsEnabled = areOsNotificationsEnabled,
                hasSeenNotificationPrimer = hasSeenNotificationPrimer,
                recentSearchFromSearchBar = newNotificationInfo.recentSearchFromSearchBar
                    ?: currentNotificationInfo.recentSearchFromSearchBar,
            )
        }).also { notificationInfo ->
            RealtorLog.d(TAG, "Updated notification info: $notificationInfo")
        }
    }

    override fun updateCurrentNotificationsInfo(notificationInfo: NotificationInfo?) {
        // update re-runs the lambda if another thread changed the value first, so the merge always
        // applies to the latest state; with a null argument that can mean repeated database reads
        // under contention.
        _currentNotificationsInfo.update { currentNotificationInfo ->
            updateNotificationInfoFields(notificationInfo, currentNotificationInfo)
        }
    }

    companion object {
        private val TAG = NotificationsUpdateEmitterImpl::class.simpleName
    }
}
