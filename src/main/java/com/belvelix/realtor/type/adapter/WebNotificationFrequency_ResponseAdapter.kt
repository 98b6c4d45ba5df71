/*
 * Reads and writes WebNotificationFrequency as a bare JSON string;
 * UserNotificationSettingsInput_InputAdapter relies on it for web_notification_frequency.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.WebNotificationFrequency

public object WebNotificationFrequency_ResponseAdapter : Adapter<WebNotificationFrequency> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            WebNotificationFrequency {
        // nextString() can return null, which !! turns into a NullPointerException before
        // safeValueOf maps the text to an enum value.
        val rawValue = reader.nextString()!!
        return WebNotificationFrequency.safeValueOf(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: WebNotificationFrequency,
    ) {
        writer.value(value.rawValue)
    }
}
