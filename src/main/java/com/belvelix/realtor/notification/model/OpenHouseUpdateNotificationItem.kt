/*
 * Notification item for a changed open house. It fixes the OPEN_HOUSE_UPDATE type and a
 * single-notification title from resources, with every property field coming from the base class.
 */
package com.belvelix.realtor.notification.model

import android.content.Context
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications.Notification

class OpenHouseUpdateNotificationItem constructor(
    stackedNotification: StackedNotificationRoomModel
) :
    AbstractNotificationItem(stackedNotification) {

    override fun getTitle(context: Context): String {
        return context.resources.getString(R.string.notification_open_house_update_single)
    }

    override val type: Notification.Type
        get() = Notification.Type.OPEN_HOUSE_UPDATE
}
