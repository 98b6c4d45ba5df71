package com.belvelix.functional.rdc_map.data.local.room.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Handles serialization and deserialization of map data structures
 * to and from JSON strings for Room database storage.
 */
object MapTypeConverter {

    // From map to Json string
    fun toJsonString(value: Map<String, Boolean>?): String? {
        return value?.let {
            Gson().toJson(it)
        }
    }

    // From Json string to map
    fun fromJsonString(value: String?): Map<String, Boolean>? {
        return value?.let {
            // The anonymous TypeToken keeps the Map<String, Boolean> type arguments, so values
            // come back as Boolean.
            Gson().fromJson(it, object : TypeToken<Map<String, Boolean>>() {}.type)
        }
    }

}
