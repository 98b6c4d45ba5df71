/*
 * Serializes a PropertyNoteDeleteInput as its lone required id, written as a string into a JSON
 * object that the caller opens and closes. Deserializing throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PropertyNoteDeleteInput

/**
 * Writes a PropertyNoteDeleteInput input object; absent optional fields are left out.
 */
object PropertyNoteDeleteInput_InputAdapter : Adapter<PropertyNoteDeleteInput> {
  /**
   * Input types never appear in responses.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyNoteDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * There are no Optional checks here, so the id key is emitted on every call.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PropertyNoteDeleteInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
