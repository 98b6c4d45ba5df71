/*
 * Holds one result row that Room builds from a query's columns: the latest creation time, a count,
 * a concatenated id string, group and member fields, the change type, and listing details such as
 * status, prices, address and two photo strings. The class has no @Entity, so it is not a table;
 * Room fills it from result columns matched by their @ColumnInfo names. equals and hashCode span
 * all twenty fields. Each is... method tests changeType against one
 * PropertyNotifications.Notification.Type constant, ignoring case.
 */
package com.belvelix.database.room.table

import androidx.room.ColumnInfo
import com.belvelix.realtor_core.javalib.model.domain.notification.PropertyNotifications
import java.util.Date

/**
 * No constructor parameter has a default, so every instance must be given all twenty values, any
 * of which may be null; all of them except viewed are val.
 */
class StackedNotificationRoomModel(
    @ColumnInfo(name = "latestCreatedAt")
    val latestCreatedAt: Date?,
    @ColumnInfo(name = "count")
    val count: Int?,
    @ColumnInfo(name = "concat_ids")
    val concatIds: String?,
    @ColumnInfo(name = "groupId")
    val groupId: Int?,
    @ColumnInfo(name = "assignedGroupIdCnt")
    val assignedGroupIdCnt: Int?,
    @ColumnInfo(name = "memberId")
    val memberId: String?,
    @ColumnInfo(name = "source")
    val source: String?,
    @ColumnInfo(name = "sourceID")
    val sourceId: String?,
    @ColumnInfo(name = "changeType")
    val changeType: String?,
    @ColumnInfo(name = "propStatus")
    val propStatus: String?,
    @ColumnInfo(name = "price")
    val price: String?,
    @ColumnInfo(name = "minPrice")
    val minPrice: Long?,
    @ColumnInfo(name = "maxPrice")
    val maxPrice: Long?,
    @ColumnInfo(name = "address")
    val address: String?,
    @ColumnInfo(name = "city")
    val city: String?,
    @ColumnInfo(name = "stateCode")
    val stateCode: String?,
    @ColumnInfo(name = "photo1")
    val photo1: String?,
    @ColumnInfo(name = "photo2")
    val photo2: String?,
    @ColumnInfo(name = "viewed")
    var viewed: Boolean?,
    @ColumnInfo(name = "priceChange")
    val priceChange: Int?

) {


    /**
     * Matches only when all twenty fields are equal, so two rows that differ just in viewed are
     * distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StackedNotificationRoomModel) return false

        if (latestCreatedAt != other.latestCreatedAt) return false
        if (count != other.count) return false
        if (concatIds != other.concatIds) return false
        if (groupId != other.groupId) return false
        if (assignedGroupIdCnt != other.assignedGroupIdCnt) return false
        if (memberId != other.memberId) return false
        if (source != other.source) return false
        if (sourceId != other.sourceId) return false
        if (changeType != other.changeType) return false
        if (propStatus != other.propStatus) return false
        if (price != other.price) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (address != other.address) return false
        if (city != other.city) return false
        if (stateCode != other.stateCode) return false
        if (photo1 != other.photo1) return false
        if (photo2 != other.photo2) return false
        if (viewed != other.viewed) return false
        if (priceChange != other.priceChange) return false

        return true
    }

    /**
     * Every field compared in equals is folded in here, with 0 for nulls, which keeps equal
     * objects at equal hashes.
     */
    override fun hashCode(): Int {
        var result = latestCreatedAt?.hashCode() ?: 0
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (concatIds?.hashCode() ?: 0)
        result = 31 * result + (groupId?.hashCode() ?: 0)
        result = 31 * result + (assignedGroupIdCnt?.hashCode() ?: 0)
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (sourceId?.hashCode() ?: 0)
        result = 31 * result + (changeType?.hashCode() ?: 0)
        result = 31 * result + (propStatus?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (stateCode?.hashCode() ?: 0)
        result = 31 * result + (photo1?.hashCode() ?: 0)
        result = 31 * result + (photo2?.hashCode() ?: 0)
        result = 31 * result + (viewed?.hashCode() ?: 0)
        result = 31 * result + (priceChange?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false when changeType is null. Otherwise it compares changeType to the CONTINGENT
     * constant's string form ignoring case, so a stored value in a different letter case still
     * matches.
     */
    fun isContingent(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.CONTINGENT.toString(),
            ignoreCase = true
        )
    }

    /**
     * Uses the same null-then-case-insensitive test as isContingent, against NEW_LISTING.
     */
    fun isNewListing(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.NEW_LISTING.toString(),
            ignoreCase = true
        )
    }

    fun isOpenHouseNew(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.OPEN_HOUSE_NEW.toString(),
            ignoreCase = true
        )
    }

    fun isOpenHouseUpdate(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.OPEN_HOUSE_UPDATE.toString(),
            ignoreCase = true
        )
    }

    fun isPending(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.PENDING.toString(),
            ignoreCase = true
        )
    }

    /**
     * Price increase and price decrease are separate change types, so a row is tested against each
     * constant on its own rather than by the sign of priceChange.
     */
    fun isPriceIncrease(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.PRICE_INCREASE.toString(),
            ignoreCase = true
        )
    }

    fun isPriceDecrease(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.PRICE_DECREASE.toString(),
            ignoreCase = true
        )
    }

    fun isSold(): Boolean {
        return changeType != null && changeType.equals(
            PropertyNotifications.Notification.Type.SOLD.toString(),
            ignoreCase = true
        )
    }

    /**
     * Lists every field by its property name, so concatIds appears under that name rather than
     * under its column name concat_ids.
     */
    override fun toString(): String {
        return "StackedNotificationRoomModel(" +
                "latestCreatedAt=$latestCreatedAt, " +
                "count=$count, " +
                "concatIds=$concatIds, " +
                "groupId=$groupId, " +
                "assignedGroupIdCnt=$assignedGroupIdCnt, " +
                "memberId=$memberId, " +
                "source=$source, " +
                "sourceId=$sourceId, " +
                "changeType=$changeType, " +
                "propStatus=$propStatus, " +
                "price=$price, " +
                "minPrice=$minPrice, " +
                "maxPrice=$maxPrice, " +
                "address=$address, " +
                "city=$city, " +
                "stateCode=$stateCode, " +
                "photo1=$photo1, " +
                "photo2=$photo2, " +
                "viewed=$viewed, " +
                "priceChange=$priceChange)"
    }
}
