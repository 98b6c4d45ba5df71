/*
 * For each incoming Firebase message, hands it to Braze and, only when Braze claims it, sends a
 * ping analytics event and trims the app's shown notifications. Trimming sorts active status-bar
 * notifications newest first and cancels the oldest through Braze when their count exceeds
 * MAX_NOTIFICATIONS. Any exception from these two steps is logged and reported as a handled
 * exception to New Relic instead of propagating to the messaging service.
 */
package com.belvelix.realtor.rdc_marketing.pushCapManager.internal

import android.content.Context
import android.service.notification.StatusBarNotification
import androidx.core.app.NotificationManagerCompat
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.push.BrazeNotificationUtils
import com.google.firebase.messaging.RemoteMessage
import com.belvelix.foundation.analytics.DevAnalyticGroup
import com.belvelix.foundation.analytics.RDCTrackerManager
import com.belvelix.foundation.analytics.SeverityLevel
import com.belvelix.foundation.analytics.TrackingDestination
import com.belvelix.foundation.analytics.TrackingEvent
import com.belvelix.legacyAnalytics.AnalyticEventBuilder
import com.belvelix.realtor.logger.RealtorLog
import com.belvelix.realtor.rdc_marketing.domain.pushCapManager.PushCapManager
import com.belvelix.realtor_core.network.tracking.enums.Action
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

internal class PushCapManagerImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val trackerManager: RDCTrackerManager
) : PushCapManager {
    override fun removeOldestNotificationIfNecessary(message: RemoteMessage) {
        // handleBrazeRemoteMessage processes the message and returns whether it was a Braze push;
        // for any other message this method does nothing.
        if (BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)) {
            // If this is a Braze message, then act on it.
            try {
                sendAnalyticEvent()

                reduceDownToMaxSize()
            } catch (ex: Exception) {
                trackException(ex)
            }
        }
    }

    private fun getActiveNotifications(): List<StatusBarNotification> {
        // activeNotifications covers only notifications this app has posted; descending postTime
        // puts the newest first.
        return NotificationManagerCompat.from(context).activeNotifications.sortedByDescending { it.postTime }
    }

    private fun reduceDownToMaxSize() {
        val notifications = getActiveNotifications()
        // At most one notification is cancelled per call: with 23 active, the oldest goes and 22
        // remain; at exactly 22 nothing is removed.
        if (notifications.size > MAX_NOTIFICATIONS) {
            RealtorLog.d(TAG, "Too many notifications (${notifications.size}), removing oldest")
            val oldestNotification = notifications.last() // sorted by descending post time, so the oldest is last
            val id = oldestNotification.id

            BrazeNotificationUtils.cancelNotification(context, id)
        }
    }

    private fun sendAnalyticEvent() {
        AnalyticEventBuilder()
            .setAction(Action.BRAZE_NOTIF_PING_RECEIVED)
            .send()
    }

    private fun trackException(ex: Exception) {
        RealtorLog.e(TAG, "Error removing oldest notification", ex)
        trackerManager.logEvent(
            TrackingEvent.HandledException(
                action = Action.BRAZE_NOTIFICATION_REDUCTION_FAILURE,
                throwable = ex,
                group = DevAnalyticGroup.NOTIFICATION,
                severity = SeverityLevel.MAJOR
            ),
            TrackingDestination.NEW_RELIC
        )
    }


    companion object {
        private val TAG = PushCapManagerImpl::class.simpleName
        private const val MAX_NOTIFICATIONS = 22
    }
}
