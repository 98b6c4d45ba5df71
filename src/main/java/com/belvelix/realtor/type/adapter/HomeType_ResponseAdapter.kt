/*
 * Encodes HomeType as its rawValue string on output and decodes a string token with safeValueOf on
 * input.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.HomeType

object HomeType_ResponseAdapter : Adapter<HomeType> {
    /**
     * There is no null handling here: a JSON null throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeType = HomeType.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeType) {
        writer.value(value.rawValue)
    }
}
