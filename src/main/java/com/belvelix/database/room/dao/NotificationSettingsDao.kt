/*
 * Declares Room's generated access to notification_settings. update rewrites the stored row
 * matching the model's primary key, and findByMemberId returns that member's row or null.
 */
package com.belvelix.database.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.belvelix.database.room.table.NotificationSettingsRoomModel

/**
 * One settings row for each member. insert returns the new row id.
 */
@Dao
interface NotificationSettingsDao {

    @Insert
    fun insert(notificationSettingsRoomModel: NotificationSettingsRoomModel): Long

    @Update
    fun update(notificationSettingsRoomModel: NotificationSettingsRoomModel)

    @Query("SELECT * FROM notification_settings WHERE member_id = :memberId LIMIT 1")
    fun findByMemberId(memberId: String): NotificationSettingsRoomModel?
}
