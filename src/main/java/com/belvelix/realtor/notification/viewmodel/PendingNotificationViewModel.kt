/*
 * Gives pending notifications their type and a feed title. The title uses a fixed single-item
 * string for one notification and a count-formatted string for a stack, both drawn from the
 * context's resources.
 */
package com.belvelix.realtor.notification.viewmodel

import android.content.Context

import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications

class PendingNotificationViewModel(stackedNotification: IStackedNotificationRow) :
    AbstractNotificationViewModel(stackedNotification) {
    override fun getType(): PropertyNotifications.Notification.Type {
        return PropertyNotifications.Notification.Type.PENDING
    }

    override fun getTitle(context: Context): String {
        // A stack of five yields the multi title with 5 as its format argument.
        return if (isSingleNotification) {
            context.resources.getString(R.string.managed_multi_single_pending_feed_title)
        } else {
            context.resources
                .getString(
                    R.string.managed_multi_pending_feed_title,
                    stackedNotification.count
                )
        }
    }
}
