/*
 * Maps the UserConnectionType enum to and from its JSON string, and is also used to serialize
 * connection_type in UserConnectionCreateInput.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UserConnectionType

public object UserConnectionType_ResponseAdapter : Adapter<UserConnectionType> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserConnectionType {
        // A null string fails at !! with NullPointerException; any other string is resolved
        // through safeValueOf.
        val rawValue = reader.nextString()!!
        return UserConnectionType.safeValueOf(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserConnectionType,
    ) {
        writer.value(value.rawValue)
    }
}
