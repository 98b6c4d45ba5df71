/*
 * Converts UserConnectionStatus values to and from their JSON string form.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UserConnectionStatus

public object UserConnectionStatus_ResponseAdapter : Adapter<UserConnectionStatus> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserConnectionStatus {
        // The !! turns a null from nextString() into a NullPointerException; a non-null string is
        // matched to an enum value by safeValueOf.
        val rawValue = reader.nextString()!!
        return UserConnectionStatus.safeValueOf(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserConnectionStatus,
    ) {
        // Writes rawValue, the same string form that fromJson reads.
        writer.value(value.rawValue)
    }
}
