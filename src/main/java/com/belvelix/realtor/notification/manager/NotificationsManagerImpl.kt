/*
 * Pulls property notifications for the signed-in member from the legacy notifications repository
 * and stores them through the Room data source, keeping per-member settings that mark where the
 * next pull should start. The single entry point runs on the injected IO dispatcher: it checks the
 * user, loads or creates settings, optionally stamps the check time, then fetches a first page of
 * up to 100 and saves it. It pages further only when a previous date exists, then writes the date
 * returned by the last save back into settings. Fetch errors are logged and treated as no data
 * rather than thrown.
 */
package com.belvelix.realtor.notification.manager

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.logException
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.delegation.NotificationsManager
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.legacyNotifications.notification.data.LegacyNotificationsDatabaseRepo
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import com.belvelix.realtor_core.network.tracking.enums.Action
import com.belvelix.realtor_core.settings.IUserStore
import com.belvelix.realtor_core.utils.DateUtils
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NotificationsManagerImpl(
    private val mUserStore: IUserStore,
    private val mlegacyNotificationsDatabaseRepo: LegacyNotificationsDatabaseRepo,
    private val notificationRoomDataSource: NotificationRoomDataSourceImpl,
    private val ioDispatcher: CoroutineDispatcher
) : NotificationsManager {

    /**
     * Both guard failures return before settings are read; updateCheckDate controls only whether
     * the check time is stamped and saved.
     */
    override suspend fun getNotifications(updateCheckDate: Boolean, displayNotifications: Boolean) {
        withContext(ioDispatcher) {
            if (!mUserStore.isGuestOrActiveUser) {
                RealtorLog.d(TAG, "No user signed in, can't fetch notification, do nothing.")
                AnalyticEventBuilder()
                    .setAction(Action.DONOT_FETCH_NOTIFICATION_USER_SIGNED_OUT)
                    .send()
                return@withContext
            }

            val memberId = mUserStore.memberId
            if (memberId == null) {
                RealtorLog.d(TAG, "memberId is null")
                return@withContext
            }

            // Settings are loaded once here, and this same object is saved up to twice, so the
            // check-date write and the final most-recent-date write both land on this instance.
            val notificationSettings = notificationRoomDataSource.getOrCreateSettings(memberId)

            if (updateCheckDate) {
                // Record the time of this notification check
                notificationSettings.lastNotificationCheckDate = DateUtils.CreateDate.getNow()
                RealtorLog.d(
                    TAG, "Setting notification check date: " +
                            notificationSettings.lastNotificationCheckDate
                )
                notificationRoomDataSource.saveNotificationSettings(notificationSettings)
            }

            val mostRecentDate = notificationSettings.mostRecentNotificationDate
            var propertyNotifications: PropertyNotifications? = null
            var latestNotificationDate: Date? = null

            if (mostRecentDate != null) {
                RealtorLog.d(TAG, "Searching notifications since $mostRecentDate")
                // Start one second after the most recent saved notification
                val calendar = Calendar.getInstance()
                // For a saved date of 12:00:00.000 the window starts at 12:00:01.000, so the
                // newest stored notification is not fetched again; the end is one hour past the
                // current time.
                val startDate = Date().apply {
                    time = mostRecentDate.time + NOTIFICATION_ADD_ONE_SECOND
                }
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                val endDate = calendar.time
                try {
                    // The page is captured through the map lambda; if the lambda never runs or the
                    // call throws, propertyNotifications remains null and is treated below as no
                    // notifications.
                    mlegacyNotificationsDatabaseRepo.getPropertyNotifications(
                        startDate, endDate, null, 0, NOTIFICATION_LIMIT
                    ).map { propertyNotifications = it }
                } catch (e: Throwable) {
                    RealtorLog.logException(e, Action.NOTIFICATION_FETCH_ERROR, DevAnalyticGroup.NOTIFICATION)
                }

            } else {
                // No previous notification date, so search without a date range
                RealtorLog.d(TAG, "Searching notifications for the first time")
                try {
                    // With no saved date the window is open on both ends, and only this one page
                    // of at most 100 is taken, since the paging loop below runs only when
                    // mostRecentDate is set.
                    mlegacyNotificationsDatabaseRepo.getPropertyNotifications(null, null, null, 0, NOTIFICATION_LIMIT)
                        .map { propertyNotifications = it }
                } catch (e: Throwable) {
                    RealtorLog.logException(e, Action.NOTIFICATION_FETCH_ERROR, DevAnalyticGroup.NOTIFICATION)
                }
            }

            // Returning here skips the final settings save, so mostRecentNotificationDate keeps
            // its old value and the next call searches the same window again.
            if (propertyNotifications?.propertyNotifications.isNullOrEmpty()) {
                RealtorLog.d(TAG, "No notifications found!")
                AnalyticEventBuilder().setAction(Action.NO_NOTIFICATIONS_FOUND).send()
                return@withContext
            } else {
                val propertyNotificationsList = propertyNotifications?.propertyNotifications
                if (propertyNotificationsList != null) {
                    RealtorLog.d(TAG, "Found ${propertyNotificationsList.size} notifications")
                    AnalyticEventBuilder().setAction(Action.LISTING_NOTIFICATION_DISPLAYED).send()
                        // latestNotificationDate is still null on this first save; the date it
                        // returns is carried into every later page save.
                        latestNotificationDate = notificationRoomDataSource.saveNotifications(
                            memberId = memberId,
                            propertyNotifications = propertyNotificationsList,
                            mostRecentNotifDate = latestNotificationDate
                        )
                }
            }

            if (mostRecentDate != null) {
                // Fetch further pages while the last page was full
                var currentOffset = 0
                val startDate = Date().apply {
                    time = mostRecentDate.time + NOTIFICATION_ADD_ONE_SECOND
                }
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.HOUR_OF_DAY, 1)
                val endDate = calendar.time
                // A page of exactly 100 means more may follow: pages of 100 then 40 run the loop
                // once, at offset 100, and then stop.
                while (propertyNotifications?.count == NOTIFICATION_LIMIT) {
                    currentOffset += NOTIFICATION_LIMIT
                    RealtorLog.d(TAG, "Searching next page with offset: $currentOffset")
                    // Clearing the page before each fetch means a failed or empty fetch leaves it
                    // null, which ends the loop instead of repeating the previous count.
                    propertyNotifications = null
                    try {
                        mlegacyNotificationsDatabaseRepo.getPropertyNotifications(
                            startDate, endDate, null, currentOffset, NOTIFICATION_LIMIT
                        ).map { propertyNotifications = it }

                        // Because the save sits inside the try, a page that fails to load is not
                        // saved, and latestNotificationDate keeps the value from the last
                        // successful save.
                        latestNotificationDate = notificationRoomDataSource.saveNotifications(
                            memberId = memberId,
                            propertyNotifications = propertyNotifications?.propertyNotifications,
                            mostRecentNotifDate = latestNotificationDate
                        )
                    } catch (e: Throwable) {
                        RealtorLog.logException(e, Action.NOTIFICATION_FETCH_ERROR, DevAnalyticGroup.NOTIFICATION)
                    }
                }
            }

            // After we retrieve all notifications, set the most recent notification date
            notificationSettings.mostRecentNotificationDate = latestNotificationDate
            // The date written here is whatever the last successful saveNotifications call
            // returned, so later calls start their window one second after it.
            notificationRoomDataSource.saveNotificationSettings(notificationSettings)
        }
    }

    companion object {
        private val TAG = NotificationsManagerImpl::class.java.simpleName
        /**
         * Page size for every fetch, and the page count that triggers fetching the next page.
         */
        private const val NOTIFICATION_LIMIT = 100
        /**
         * Milliseconds added to the saved date so that the search starts one second after it.
         */
        private const val NOTIFICATION_ADD_ONE_SECOND = 1000
        const val NEW_LISTING_NOTIF_CHANNEL_ID = "NEW_LISTING_NOTIF_CHANNEL_01"
        const val PRICE_REDUCED_NOTIF_CHANNEL_ID = "PRICE_REDUCED_NOTIF_CHANNEL_01"
        const val PRICE_INCREASE_NOTIF_CHANNEL_ID = "PRICE_INCREASE_NOTIF_CHANNEL_01"
    }
}
