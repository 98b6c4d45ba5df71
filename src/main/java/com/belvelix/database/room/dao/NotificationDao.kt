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
import com.belvelix.database.room.table.StackedNotificationRoomModel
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

    @Query("SELECT MAX(n.created_at) AS latestCreatedAt, COUNT(n.id) AS `count`, GROUP_CONCAT(n.id) AS concat_ids, MIN(n.group_id) AS groupId, COUNT(n.group_id) AS assignedGroupIdCnt, n.member_id AS memberId, n.source AS source, n.source_id AS sourceID, n.change_type AS changeType, p.prop_status AS propStatus, p.price AS price, MIN(p.price_raw) AS minPrice, MAX(p.price_raw) AS maxPrice, p.address AS address, p.city AS city, p.state_code AS stateCode, MIN(p.photo) AS photo1, CASE MAX(p.photo) WHEN MIN(p.photo) THEN NULL ELSE MAX(p.photo) END AS photo2, MIN(IFNULL(n.viewed, 0)) AS viewed, n.price_change AS priceChange FROM notification_row n INNER JOIN property_row p ON n.property_row_id = p.id WHERE n.member_id = :memberId AND n.dismissed IS NOT 1 AND (:hideViewed = 0 OR n.viewed IS NOT 1) GROUP BY CASE WHEN :stack THEN strftime('%Y%m%d', n.created_at / 1000, 'unixepoch') END, CASE WHEN :stack AND n.change_type = :stackedChangeType THEN n.source_id ELSE n.id END ORDER BY latestCreatedAt DESC")
    protected abstract fun queryStackedNotifications(memberId: String, hideViewed: Boolean, stack: Boolean, stackedChangeType: String): List<StackedNotificationRoomModel>

    /**
     * One row a stack, newest first; dismissed notifications are left out before grouping. When
     * stacking, the new listings of one source on one day form a stack and every other
     * notification stands alone; otherwise each notification is its own stack.
     */
    fun getStackedNotifications(memberId: String, hideViewed: Boolean, stackNotifications: Boolean): List<StackedNotificationRoomModel> =
        queryStackedNotifications(memberId, hideViewed, stackNotifications,
            PropertyNotifications.Notification.Type.NEW_LISTING.toString())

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
