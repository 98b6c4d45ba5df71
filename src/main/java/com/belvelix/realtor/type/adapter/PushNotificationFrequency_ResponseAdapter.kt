/*
 * Converts PushNotificationFrequency between the enum and its JSON string: fromJson hands the next
 * string token to safeValueOf, toJson writes the constant's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PushNotificationFrequency

object PushNotificationFrequency_ResponseAdapter: Adapter<PushNotificationFrequency> {
    /**
     * The !! throws NullPointerException if nextString returns null; a nullable() wrapper must
     * handle JSON null before this adapter runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PushNotificationFrequency = PushNotificationFrequency.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PushNotificationFrequency) {
        writer.value(value.rawValue)
    }
}
