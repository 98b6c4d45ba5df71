/*
 * Serializes a SavedPropertyCreateInput as three required fields in a fixed order: property_id,
 * listing_id and status. status is written by SavedPropertyStatus_ResponseAdapter, and reading
 * throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SavedPropertyCreateInput

/**
 * Writes a SavedPropertyCreateInput input object; absent optional fields are left out.
 */
object SavedPropertyCreateInput_InputAdapter : Adapter<SavedPropertyCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedPropertyCreateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedPropertyCreateInput) {
    // Both ids use the non-null StringAdapter, so neither can be omitted or sent as null.
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    writer.name("listing_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.listing_id)
    // The status encoding is whatever SavedPropertyStatus_ResponseAdapter produces; this adapter
    // only supplies the key.
    writer.name("status")
    SavedPropertyStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
