package com.belvelix.database.room.table

import androidx.room.TypeConverter
import com.belvelix.database.room.converter.DateConverter
import java.util.Date

/**
 * Type converters of the notification tables: Date columns are stored as epoch milliseconds.
 */
class RoomTypeConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = DateConverter.dateToTimestamp(date)

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = DateConverter.fromTimestamp(value)
}
