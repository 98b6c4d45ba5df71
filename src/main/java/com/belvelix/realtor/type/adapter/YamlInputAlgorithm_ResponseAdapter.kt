/*
 * Converts YamlInputAlgorithm enum values to and from plain JSON strings, in the same way as the
 * other enum adapters here.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.YamlInputAlgorithm

public object YamlInputAlgorithm_ResponseAdapter : Adapter<YamlInputAlgorithm> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            YamlInputAlgorithm {
        // Null input fails at the !! assertion; otherwise the string is resolved by safeValueOf.
        val rawValue = reader.nextString()!!
        return YamlInputAlgorithm.safeValueOf(rawValue)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: YamlInputAlgorithm,
    ) {
        writer.value(value.rawValue)
    }
}
