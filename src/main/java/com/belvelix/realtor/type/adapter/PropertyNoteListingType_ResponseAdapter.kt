/*
 * Maps PropertyNoteListingType to and from a JSON string: reading passes the next string token to
 * safeValueOf, writing emits the constant's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PropertyNoteListingType

object PropertyNoteListingType_ResponseAdapter: Adapter<PropertyNoteListingType> {
    /**
     * The !! throws NullPointerException if nextString returns null, so callers needing null wrap
     * this adapter with nullable().
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PropertyNoteListingType = PropertyNoteListingType.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PropertyNoteListingType) {
        writer.value(value.rawValue)
    }
}
