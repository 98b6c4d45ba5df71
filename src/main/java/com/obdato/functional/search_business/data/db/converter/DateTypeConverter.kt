/*
 * Lets Room store a Date as its epoch-millisecond Long and read it back, with null passing through
 * as null both ways.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateTypeConverter {
    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun timestampToDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }
}
