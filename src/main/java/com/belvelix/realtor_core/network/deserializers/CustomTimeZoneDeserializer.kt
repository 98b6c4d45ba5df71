package com.belvelix.realtor_core.network.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.TimeZone

/**
 * Reads a time zone from its id (such as "America/Chicago" or "GMT-05:00"); a JSON null gives
 * null, and an id that TimeZone does not know gives GMT, as TimeZone.getTimeZone does.
 */
class CustomTimeZoneDeserializer : JsonDeserializer<TimeZone?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TimeZone? {
        if (json.isJsonNull) return null
        return TimeZone.getTimeZone(json.asString)
    }
}
