package com.belvelix.database.room.datasource

import com.belvelix.database.room.data.NotificationRoomDataSourceImpl
import com.belvelix.realtor_core.javalib.model.domain.property.RealtyEntity

/**
 * The notification store as the callers without injection reach it. NotificationRoomDataSourceImpl
 * holds it; MainApplication gives that one its context at start.
 */
interface NotificationRoomDataSource {
    fun getNewNotificationCount(memberId: String): Long
    fun updateSearchIds(memberId: String, searchIds: List<String?>?)
    fun removeNotifications(notificationIds: List<String?>)
    fun getRealtyEntities(notificationIds: Collection<String?>?): List<RealtyEntity>
    fun getRealtyEntity(notificationId: String): RealtyEntity?

    companion object {
        @JvmStatic
        fun getInstance(): NotificationRoomDataSource = NotificationRoomDataSourceImpl.getOrCreate(null)!!
    }
}
