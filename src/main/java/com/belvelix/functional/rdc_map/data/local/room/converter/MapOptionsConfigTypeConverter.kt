package com.belvelix.functional.rdc_map.data.local.room.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belvelix.functional.rdc_map.data.model.MapOptionsConfig

/**
 * Handles serialization and deserialization of [MapOptionsConfig] objects
 * to and from JSON strings for Room database storage.
 */
object MapOptionsConfigTypeConverter {

    private val gson = Gson()

    // From MapOptionsConfig to Json string
    fun toJsonString(mapOptionsConfig: MapOptionsConfig?): String? {
        // A null config becomes a null string, which the DAO binds as SQL NULL.
        return mapOptionsConfig?.let {
            gson.toJson(it)
        }
    }

    // From Json string to MapOptionsConfig
    fun fromJsonString(jsonString: String?): MapOptionsConfig? {
        // A null string returns null without calling Gson; malformed JSON makes Gson throw
        // instead.
        return jsonString?.let {
            val type = object : TypeToken<MapOptionsConfig>() {}.type
            gson.fromJson<MapOptionsConfig>(it, type)
        }
    }

}
