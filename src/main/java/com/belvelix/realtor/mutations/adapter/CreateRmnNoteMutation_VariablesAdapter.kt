/*
 * Writes CreateRmnNoteMutation's variables as a single input field formatted by
 * RmnNoteInput_InputAdapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreateRmnNoteMutation
import com.belvelix.realtor.type.adapter.RmnNoteInput_InputAdapter

/**
 * Writes the variables of CreateRmnNoteMutation; absent optional variables are left out.
 */
object CreateRmnNoteMutation_VariablesAdapter : Adapter<CreateRmnNoteMutation> {
  /**
   * There is no read path for variables, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateRmnNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only the field is written here; opening and closing the surrounding object is left to the
   * caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateRmnNoteMutation) {
    writer.name("input")
    RmnNoteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
