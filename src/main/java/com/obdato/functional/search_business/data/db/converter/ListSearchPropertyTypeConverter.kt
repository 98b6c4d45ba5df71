/*
 * Room type converter that stores a nullable string list as one comma-joined column value and
 * splits it back.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter

class ListSearchPropertyTypeConverter {
    @TypeConverter
    fun joinPropertyTypes(propertyTypeKey: List<String>?): String? =
        propertyTypeKey?.joinToString(",") { it }

    @TypeConverter
    fun splitPropertyTypes(propertyTypeKey: String?): List<String>? {
        return if (propertyTypeKey != null) {
            // For example, "a,b" reads back as ["a", "b"]; null stays null in both directions.
            propertyTypeKey.split(",").map { it }
        } else {
            null
        }
    }
}
