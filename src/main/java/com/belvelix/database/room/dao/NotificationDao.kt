package com.belvelix.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.TypeConverters
import com.belvelix.database.room.table.NotificationRoomModel
import com.belvelix.database.room.table.PropertyRoomModel
import com.belvelix.database.room.table.RoomTypeConverter
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * The notification_row table, newest first. Each notification points at its property row; the
 * methods that take a PropertyDao write those rows in the same transaction, and after a delete they
 * let the PropertyDao clear the property rows that no notification points at any more.
 */
@Dao
@TypeConverters(RoomTypeConverter::class)
abstract class NotificationDao {

    /** Stacks shown at once when a caller limits the list. */
    private val listLimit = 20

    @Query("SELECT * FROM notification_row WHERE member_id = :memberId ORDER BY created_at DESC LIMIT 1 OFFSET :offset")
    abstract fun getNotificationAtOffset(memberId: String, offset: Int): NotificationRoomModel?

    @Query("SELECT COUNT(id) FROM notification_row WHERE member_id = :memberId")
    abstract fun getNotificationCount(memberId: String): Long

    @Query("SELECT * FROM notification_row WHERE member_id = :memberId AND (:excludeDismissed = 0 OR dismissed IS NOT 1) ORDER BY created_at DESC LIMIT :limit")
    protected abstract fun queryNotifications(memberId: String, excludeDismissed: Boolean, limit: Int): List<NotificationRoomModel?>

    /**
     * A limited list holds the 20 newest notifications; otherwise every one (SQLite reads a
     * negative LIMIT as none).
     */
    fun getNotifications(memberId: String, excludeDismissed: Boolean, limitResults: Boolean): List<NotificationRoomModel?> =
        queryNotifications(memberId, excludeDismissed, if (limitResults) listLimit else -1)

    /** Emits the count of the member's notifications not viewed yet, again after each change. */
    @Query("SELECT COUNT(id) FROM notification_row WHERE member_id = :memberId AND viewed IS NOT 1")
    abstract fun observeNotifications(memberId: String): Flow<Int>

    @Query("SELECT property_row.* FROM property_row INNER JOIN notification_row ON notification_row.property_row_id = property_row.id WHERE notification_row.id IN (:notificationIds)")
    abstract fun getPropertiesForNotifications(notificationIds: List<String?>): List<PropertyRoomModel>

    @Query("SELECT property_row.* FROM property_row INNER JOIN notification_row ON notification_row.property_row_id = property_row.id WHERE notification_row.id = :notificationId LIMIT 1")
    abstract fun getPropertyForNotification(notificationId: String): PropertyRoomModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insertNotification(notification: NotificationRoomModel)

    @Query("DELETE FROM notification_row WHERE member_id = :memberId")
    abstract fun clearNotifications(memberId: String)

    @Query("UPDATE notification_row SET dismissed = 1 WHERE id IN (:notificationIds)")
    abstract fun dismissNotifications(notificationIds: List<String?>)

    @Query("UPDATE notification_row SET viewed = 1 WHERE id IN (:notificationIds)")
    abstract fun markNotificationsViewed(notificationIds: List<String?>)

    @Query("UPDATE notification_row SET member_id = :toMemberId WHERE member_id = :fromMemberId")
    abstract fun moveNotifications(fromMemberId: String, toMemberId: String)

    @Query("DELETE FROM notification_row WHERE created_at < :date")
    protected abstract fun deleteOlderThan(date: Date)

    @Query("DELETE FROM notification_row WHERE id IN (:notificationIds)")
    protected abstract fun deleteByIds(notificationIds: List<String?>)

    @Query("DELETE FROM notification_row WHERE member_id = :memberId AND source = :source AND source_id NOT IN (:searchIds)")
    protected abstract fun deleteForOtherSearches(memberId: String, source: String, searchIds: List<String?>)

    /** Each property row is written first, and its row id stored on its notification. */
    @Transaction
    open fun insertNotifications(propertyDao: PropertyDao, notifications: HashMap<PropertyRoomModel?, NotificationRoomModel?>) {
        for ((property, notification) in notifications) {
            if (property == null || notification == null) continue
            notification.propertyRowId = propertyDao.insertProperty(property).toInt()
            insertNotification(notification)
        }
    }

    @Transaction
    open fun deleteNotificationsOlderThan(propertyDao: PropertyDao, date: Date) {
        deleteOlderThan(date)
        propertyDao.clearCache()
    }

    @Transaction
    open fun deleteNotifications(propertyDao: PropertyDao, notificationIds: List<String?>) {
        deleteByIds(notificationIds)
        propertyDao.clearCache()
    }

    /** Drops the member's saved-search notifications of searches that are no longer in searchIds. */
    @Transaction
    open fun updateSearchIds(propertyDao: PropertyDao, memberId: String, searchIds: List<String?>) {
        deleteForOtherSearches(memberId, PropertyNotifications.Notification.Source.SAVED_SEARCH.toString(), searchIds)
        propertyDao.clearCache()
    }
}
