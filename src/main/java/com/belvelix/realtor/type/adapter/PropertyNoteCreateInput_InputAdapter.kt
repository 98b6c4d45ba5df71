/*
 * Writes a PropertyNoteCreateInput as GraphQL input JSON and rejects reading it. "property_id" and
 * "note" are written unconditionally, while "listing_id" and "status" appear only when
 * Optional.Present, so keys come out as property_id, listing_id, status, note, with the middle two
 * possibly missing.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.PropertyNoteCreateInput

object PropertyNoteCreateInput_InputAdapter: Adapter<PropertyNoteCreateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PropertyNoteCreateInput {
        // Any read throws IllegalStateException, since this input type is never parsed from a
        // response.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PropertyNoteCreateInput) {
        writer.name("property_id")
        StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
        if (value.listing_id is Optional.Present) {
            writer.name("listing_id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.listing_id)
        }
        if (value.status is Optional.Present) {
            writer.name("status")
            // Status goes through the enum adapter, which writes the constant's rawValue string;
            // nullable() lets Present(null) write a JSON null before the enum adapter is reached.
            PropertyNoteListingType_ResponseAdapter.nullable().present().toJson(writer,
                    customScalarAdapters, value.status)
        }
        writer.name("note")
        StringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
}
