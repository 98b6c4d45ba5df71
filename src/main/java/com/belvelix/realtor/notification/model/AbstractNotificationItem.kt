/*
 * Wraps one stacked notification row and exposes its fields as display-ready values, turning
 * missing data into empty strings, the epoch date or null. Subclasses supply only the notification
 * type and a localized title. The one write, setViewedNotification, changes the wrapped row object
 * itself, so anyone holding that same object sees the new viewed flag.
 */
package com.belvelix.realtor.notification.model

import android.content.Context
import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.database.room.table.StackedNotificationRoomModel
import com.belvelix.realtor_core.javalib.model.domain.enums.PropertyStatus
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications.Notification
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity
import java.util.Date

abstract class AbstractNotificationItem(protected val stackedNotification: StackedNotificationRoomModel) {

    abstract val type: Notification.Type

    abstract fun getTitle(context: Context): String

    val address: String
        get() {
            val address = stackedNotification.address?.orEmpty().orEmpty()
            val addressSplit = address.split(" ", limit = 2)
            return if (addressSplit.firstOrNull() == "null" || addressSplit.firstOrNull() == "null,") {
                if (1 < addressSplit.size) addressSplit[1] else ""
            } else {
                address
            }
        }
    val city: String
        get() = stackedNotification.city.orEmpty()
    val stateCode: String
        get() = stackedNotification.stateCode.orEmpty()

    val latestCreatedAtDate: Date
        get() {
            // A missing timestamp falls back to the epoch (time zero) instead of null, so callers
            // always get a Date.
            return stackedNotification.latestCreatedAt ?: Date(0)
        }

    val notificationIds: List<String>?
        get() {
            return stackedNotification.concatIds?.let {
                when {
                    it.isEmpty() -> null
                    else -> it.split(",")
                }
            }
        }

    val photo1Url: String?
        get() {
            return stackedNotification.photo1
        }

    val photo2Url: String?
        get() {
            return stackedNotification.photo2
        }

    val price: String
        get() {
            return stackedNotification.price.orEmpty()
        }

    val priceChange: Int?
        get() {
            return stackedNotification.priceChange
        }

    val propStatus: PropertyStatus?
        get() {
            return stackedNotification.propStatus?.run {
                runCatching { PropertyStatus.valueOf(this) }.getOrNull()
            }
        }

    /**
     * Looks the property up by the first stacked notification id only. It returns null when there
     * are no ids or when the data source cannot be obtained.
     */
    fun getRealtyEntity(context: Context): RealtyEntity? {
        return notificationIds?.firstOrNull()?.let {
            NotificationRoomDataSourceImpl.getOrCreate(context)?.getRealtyEntity(it)
        }
    }

    fun setViewedNotification(viewed: Boolean) {
        this.stackedNotification.viewed = viewed
    }
}
