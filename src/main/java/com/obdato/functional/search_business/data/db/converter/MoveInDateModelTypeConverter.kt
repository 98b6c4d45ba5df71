/*
 * Stores a MoveInDateModel as a JSON string using one Gson instance and rebuilds it from that
 * JSON, with null staying null.
 */
package com.obdato.functional.search_business.data.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.obdato.functional.search_business.domain.model.MoveInDateModel

class MoveInDateModelTypeConverter {
    /**
     * Gson maps the model's fields by name, so renaming a field changes the stored JSON.
     */
    private val gson = Gson()

    @TypeConverter
    fun toJsonString(value: MoveInDateModel?): String? {
        return value?.let { gson.toJson(it) }
    }

    @TypeConverter
    fun fromJsonString(value: String?): MoveInDateModel? {
        return value?.let { gson.fromJson(it, MoveInDateModel::class.java) }
    }
}
