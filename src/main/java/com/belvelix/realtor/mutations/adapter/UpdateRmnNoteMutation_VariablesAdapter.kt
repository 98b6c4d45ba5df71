/*
 * Writes the note-update mutation's input variable by delegating to its note input adapter; it
 * cannot parse.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateRmnNoteMutation
import com.belvelix.realtor.type.adapter.RmnNoteUpdateInput_InputAdapter

/**
 * Writes the variables of UpdateRmnNoteMutation; absent optional variables are left out.
 */
object UpdateRmnNoteMutation_VariablesAdapter : Adapter<UpdateRmnNoteMutation> {
  /**
   * Throws IllegalStateException on every call, since variables are write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateRmnNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateRmnNoteMutation) {
    // The name is written first and the adapter then writes the object value inside the already
    // open variables object.
    writer.name("input")
    RmnNoteUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
