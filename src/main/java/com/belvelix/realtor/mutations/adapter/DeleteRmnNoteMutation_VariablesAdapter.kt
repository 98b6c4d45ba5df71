/*
 * Writes DeleteRmnNoteMutation's variables as one input field whose body comes from
 * RmnNoteDeleteInput_InputAdapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteRmnNoteMutation
import com.belvelix.realtor.type.adapter.RmnNoteDeleteInput_InputAdapter

/**
 * Writes the variables of DeleteRmnNoteMutation; absent optional variables are left out.
 */
object DeleteRmnNoteMutation_VariablesAdapter : Adapter<DeleteRmnNoteMutation> {
  /**
   * Reading variables is not supported, so every call fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRmnNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes just this name and value pair, so the caller must have opened the surrounding object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteRmnNoteMutation) {
    writer.name("input")
    RmnNoteDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
