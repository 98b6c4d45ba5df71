/*
 * Encodes sort options as "field,direction" enum-name pairs joined by "|" and decodes them by
 * splitting on "|" and then on ",". For example, two options are written as "F1,D1|F2,D2", where F
 * and D stand for the enum names.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter
import com.obdato.functional.search_business.data.model.SearchSortDirectionData
import com.obdato.functional.search_business.data.model.SearchSortFieldData
import com.obdato.functional.search_business.data.model.SearchSortOptionData

class ListSearchSortOptionConverter {
    @TypeConverter
    fun parseSortOptions(options: String?): List<SearchSortOptionData>?{
        if (options == null) return null

        return options.split("|")
            .mapNotNull { it: String ->
                val info = it.split(",")
                // Pieces with fewer than two parts are skipped, so an empty string reads back as
                // an empty list.
                if(info.size < 2) return@mapNotNull null

                // valueOf throws IllegalArgumentException for a name with no matching constant, so
                // the whole read fails.
                SearchSortOptionData(
                    field = SearchSortFieldData.valueOf(info[0]),
                    direction = SearchSortDirectionData.valueOf(info[1])
                )
            }
    }

    @TypeConverter
    fun formatSortOptions(options: List<SearchSortOptionData>?): String? {
        if (options == null) return null

        return options.joinToString("|") {
            "${it.field.name},${it.direction.name}"
        }
    }
}
