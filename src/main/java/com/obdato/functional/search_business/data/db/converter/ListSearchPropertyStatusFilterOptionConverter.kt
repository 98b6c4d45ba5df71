/*
 * Stores a list of SearchPropertyStatusData as comma-joined enum names and maps each name back to
 * its entry when reading.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter
import com.obdato.functional.search_business.data.model.SearchPropertyStatusData

class ListSearchPropertyStatusFilterOptionConverter {
    @TypeConverter
    fun parseStatuses(propertyStatuses: String?): List<SearchPropertyStatusData>? {
        if (propertyStatuses == null) return null

        // Pieces that match no entry name, including the single empty piece produced by an empty
        // string, are dropped instead of failing.
        return propertyStatuses.split(",").mapNotNull { input ->
            SearchPropertyStatusData.entries.firstOrNull { it.name == input }
        }
    }

    @TypeConverter
    fun formatStatuses(propertyStatuses: List<SearchPropertyStatusData>?): String? {
        if (propertyStatuses == null) return null
        return propertyStatuses.joinToString(",") { it.name }
    }
}
