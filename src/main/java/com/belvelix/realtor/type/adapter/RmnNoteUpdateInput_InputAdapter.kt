/*
 * Serializes a RmnNoteUpdateInput as required note_id and note strings, note_id first. There is no
 * optional field, and fromJson throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnNoteUpdateInput

/**
 * Writes a RmnNoteUpdateInput input object; absent optional fields are left out.
 */
object RmnNoteUpdateInput_InputAdapter : Adapter<RmnNoteUpdateInput> {
  /**
   * Only the write path is usable.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnNoteUpdateInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys are written on every call, and the note text is written as given through
   * StringAdapter, including an empty string.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnNoteUpdateInput) {
    writer.name("note_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.note_id)
    writer.name("note")
    StringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
