/*
 * Builds the sold notification feed title. A stack uses the count-formatted sold inventory title.
 * A single notification uses the plain sold title, unless its realty entity has a nonzero last
 * sold price, which is then formatted into the title.
 */
package com.belvelix.realtor.notification.viewmodel

import android.content.Context

import com.belvelix.database.table.querymodel.IStackedNotificationRow
import com.belvelix.realtor.R
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications

class SoldNotificationViewModel(stackedNotification: IStackedNotificationRow) :
    AbstractNotificationViewModel(stackedNotification) {
    override fun getType(): PropertyNotifications.Notification.Type {
        return PropertyNotifications.Notification.Type.SOLD
    }

    override fun getTitle(context: Context): String {
        var title: String

        if (isSingleNotification) {
            title = context.getString(R.string.multi_single_sold_feed_title)
            // Copying the property into a local lets the null check smart-cast it.
            val realtyEntity = realtyEntity
            if (realtyEntity != null) {
                // A price of exactly 0.0 counts as unknown and keeps the plain title. Otherwise
                // the entity itself is kept, and its lastSoldPrice becomes the format argument.
                val soldPrice =
                    if (realtyEntity.lastSoldPrice == 0.0)
                        null
                    else
                        realtyEntity

                soldPrice?.run {
                    title =
                        context.getString(R.string.multi_single_sold_price_feed_title, soldPrice.lastSoldPrice)
                }

            }
        } else {
            title = context.resources.getString(
                R.string.multi_sold_inventory_feed_title,
                stackedNotification.count
            )
        }
        return title
    }
}
