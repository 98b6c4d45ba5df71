/*
 * Notification item for a sold property. Its title includes the last sale price whenever the
 * stored property record has a nonzero one.
 */
package com.belvelix.realtor.notification.model

import android.content.Context
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications.Notification

class SoldNotificationItem(
    stackedNotification: StackedNotificationRoomModel
) :
    AbstractNotificationItem(stackedNotification) {

    override val type: Notification.Type
        get() = Notification.Type.SOLD

    override fun getTitle(context: Context): String {
        var title = context.getString(R.string.notification_sold_title)

        // Looks the property up through the base class by its first notification id. If there is
        // no record, or the last sold price is exactly 0.0, the plain sold title is kept.
        getRealtyEntity(context)?.run {
            if (this.last_sold_price != 0.0) {
                title = context.getString(
                    R.string.notification_sold_title_with_price,
                    this.last_sold_price
                )
            }
        }
        return title
    }
}
