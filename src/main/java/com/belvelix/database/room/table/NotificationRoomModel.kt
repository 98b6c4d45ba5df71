/*
 * Defines the Room table NOTIFICATIONS. Each row is one notification keyed by a string id, with
 * nullable columns for grouping, the member, the source, the change type, the creation time, the
 * status flags and a price change. Room reads and writes rows through the constructor properties.
 * equals, hashCode and toString all walk the same thirteen fields in the same order, so two
 * instances are equal only when every column matches.
 */
package com.belvelix.database.room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

@Entity(tableName = "NOTIFICATIONS")
@TypeConverters(RoomTypeConverter::class)
class NotificationRoomModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = "",
    @ColumnInfo(name = "groupId")
    var groupId: Int? = null,
    @ColumnInfo(name = "propertyRowId")
    var propertyRowId: Int? = null,
    @ColumnInfo(name = "memberId")
    var memberId: String? = null,
    @ColumnInfo(name = "source")
    var source: String? = null,
    @ColumnInfo(name = "sourceID")
    var sourceId: String? = null,
    @ColumnInfo(name = "changeType")
    var changeType: String? = null,
    @ColumnInfo(name = "createdAt")
    var createdAt: Date? = null,
    @ColumnInfo(name = "dismissed")
    var dismissed: Boolean? = null,
    @ColumnInfo(name = "viewed")
    var viewed: Boolean? = null,
    @ColumnInfo(name = "read")
    var read: Boolean? = null,
    @ColumnInfo(name = "notificationTaskActive")
    var notificationTaskActive: Boolean? = null,
    @ColumnInfo(name = "priceChange")
    var priceChange: Int? = null
) {

    /**
     * The empty companion gives other code a receiver for extension functions declared on
     * NotificationRoomModel.Companion.
     */
    companion object {}

    /**
     * Compares every column, not only the primary key, so two copies of one row that differ only
     * in the read or viewed flag are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationRoomModel) return false

        if (id != other.id) return false
        if (groupId != other.groupId) return false
        if (propertyRowId != other.propertyRowId) return false
        if (memberId != other.memberId) return false
        if (source != other.source) return false
        if (sourceId != other.sourceId) return false
        if (changeType != other.changeType) return false
        // Date equality compares millisecond timestamps, so two different Date objects holding the
        // same instant still match.
        if (createdAt != other.createdAt) return false
        if (dismissed != other.dismissed) return false
        if (viewed != other.viewed) return false
        if (read != other.read) return false
        if (notificationTaskActive != other.notificationTaskActive) return false
        if (priceChange != other.priceChange) return false

        return true
    }

    /**
     * Folds each field into a running total as 31 * result + hash, using 0 for nulls. With id ""
     * and every other field null the result is 0, because "".hashCode() is 0 and each step then
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (propertyRowId?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + (changeType?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (dismissed?.hashCode() ?: 0)
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (read?.hashCode() ?: 0)
        result = 31 * result + (notificationTaskActive?.hashCode() ?: 0)
        result = 31 * result + (priceChange?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationRoomModel(id=$id, " +
                "groupId=$groupId, " +
                "propertyRowId=$propertyRowId, " +
                "memberId=$memberId, " +
                "source=$source, " +
                "sourceId=$sourceId, " +
                "changeType=$changeType, " +
                "createdAt=$createdAt, " +
                "dismissed=$dismissed, " +
                "viewed=$viewed, " +
                "read=$read, " +
                "notificationTaskActive=$notificationTaskActive, " +
                "priceChange=$priceChange)"
    }

}
