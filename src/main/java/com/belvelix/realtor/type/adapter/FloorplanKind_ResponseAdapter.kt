/*
 * Maps FloorplanKind values to JSON strings and back: fromJson reads one string token and hands it
 * to safeValueOf, and toJson writes the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.FloorplanKind

object FloorplanKind_ResponseAdapter : Adapter<FloorplanKind> {
    /**
     * Reading a JSON null throws at the !! instead of producing a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FloorplanKind = FloorplanKind.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FloorplanKind) {
        writer.value(value.rawValue)
    }
}
