/*
 * Writes a RmnNoteDeleteInput as a single required note_id string inside the caller's JSON object.
 * Decoding throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnNoteDeleteInput

/**
 * Writes a RmnNoteDeleteInput input object; absent optional fields are left out.
 */
object RmnNoteDeleteInput_InputAdapter : Adapter<RmnNoteDeleteInput> {
  /**
   * This adapter exists only for writing request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnNoteDeleteInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Exactly one key is always emitted, for example "note_id": "n1", with no Optional branch to
   * skip it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnNoteDeleteInput) {
    writer.name("note_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.note_id)
  }
}
