/*
 * Writes a PropertyNoteUpdateInput's required id and note strings, in that order, with no optional
 * fields. Trying to read one throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PropertyNoteUpdateInput

/**
 * Writes a PropertyNoteUpdateInput input object; absent optional fields are left out.
 */
object PropertyNoteUpdateInput_InputAdapter : Adapter<PropertyNoteUpdateInput> {
  /**
   * This is a write-only adapter.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PropertyNoteUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys are always written. An empty note is sent as "" rather than omitted, since nothing
   * here checks its content.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PropertyNoteUpdateInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("note")
    StringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
