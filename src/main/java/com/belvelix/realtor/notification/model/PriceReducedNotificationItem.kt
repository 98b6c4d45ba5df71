/*
 * Notification item for a price cut. It fixes the PRICE_DECREASE type and a single-notification
 * title from resources, while the price and price change come from the base class.
 */
package com.belvelix.realtor.notification.model

import android.content.Context
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications.Notification

class PriceReducedNotificationItem constructor(stackedNotification: StackedNotificationRoomModel) :
    AbstractNotificationItem(stackedNotification) {

    override fun getTitle(context: Context): String {
        return context.resources.getString(R.string.notification_price_reduced_single)
    }

    override val type: Notification.Type
        get() = Notification.Type.PRICE_DECREASE
}
