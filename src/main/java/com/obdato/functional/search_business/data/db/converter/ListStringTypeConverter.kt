/*
 * Joins strings with commas for storage and splits them on commas when reading, so an element
 * round-trips intact only if it contains no comma.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter

class ListStringTypeConverter {
    @TypeConverter
    fun formatStringList(listStringValue: List<String>?): String? {
        return listStringValue?.joinToString(",") { it }
    }

    @TypeConverter
    fun parseStringList(stringValue: String?): List<String>? {
        return stringValue?.split(",")
    }
}
