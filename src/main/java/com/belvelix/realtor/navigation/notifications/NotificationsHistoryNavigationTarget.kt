/*
 * Target that opens the notification history screen, with its intent built from the given context
 * once, when the target is constructed.
 */
package com.belvelix.realtor.navigation.notifications

import android.content.Context

import com.belvelix.realtor.functional.navigation.IntentNavigationTarget
import com.belvelix.realtor.notification.activity.NotificationHistoryActivity

class NotificationsHistoryNavigationTarget(context: Context) : IntentNavigationTarget() {
    override val intent = NotificationHistoryActivity.createIntent(context)
}
