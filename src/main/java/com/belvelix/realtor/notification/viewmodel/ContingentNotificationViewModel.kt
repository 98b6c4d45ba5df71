/*
 * Gives contingent notifications their type and a feed title. The title uses a fixed single-item
 * string for one notification and a count-formatted string for a stack, reading
 * isSingleNotification and stackedNotification from AbstractNotificationViewModel.
 */
package com.belvelix.realtor.notification.viewmodel

import android.content.Context

import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications

class ContingentNotificationViewModel(stackedNotification: IStackedNotificationRow) :
    AbstractNotificationViewModel(stackedNotification) {
    override fun getType(): PropertyNotifications.Notification.Type {
        return PropertyNotifications.Notification.Type.CONTINGENT
    }

    override fun getTitle(context: Context): String {
        // A stack of three yields the multi title with 3 as its format argument.
        return if (isSingleNotification) {
            context.resources
                .getString(R.string.managed_multi_single_contingent_feed_title)
        } else context.resources
            .getString(
                R.string.managed_multi_contingent_feed_title,
                stackedNotification.count
            )
    }
}
