/*
 * Converts the FilterTypeInput enum to and from its JSON string form, reading through safeValueOf
 * and writing rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.FilterTypeInput

object FilterTypeInput_ResponseAdapter : Adapter<FilterTypeInput> {
    /**
     * A JSON null fails at the !! with a NullPointerException before safeValueOf is reached.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FilterTypeInput = FilterTypeInput.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FilterTypeInput) {
        writer.value(value.rawValue)
    }
}
