/*
 * Writes a PropertyCollectionUpdateInput as the fields of a GraphQL input object and rejects
 * reading one. "id" is written unconditionally; each Optional field is written only when it is
 * Optional.Present, so Absent leaves no key while Present(null) sends an explicit null.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.PropertyCollectionUpdateInput

object PropertyCollectionUpdateInput_InputAdapter: Adapter<PropertyCollectionUpdateInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters:
            CustomScalarAdapters): PropertyCollectionUpdateInput {
        // Input values only travel toward the server, so any attempt to read one from a response
        // throws IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            value: PropertyCollectionUpdateInput) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        if (value.collection_name is Optional.Present) {
            writer.name("collection_name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                    value.collection_name)
        }
        if (value.saved_property_ids is Optional.Present) {
            writer.name("saved_property_ids")
            // The adapter chain reads inside out: String elements, a list of them, a nullable
            // list, then unwrapping of Present; Present(null) writes null and Present(listOf("a"))
            // writes ["a"].
            StringAdapter.list().nullable().present().toJson(writer,
                    customScalarAdapters, value.saved_property_ids)
        }
    }
}
