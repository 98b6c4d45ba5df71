/*
 * Serializes DeletePropertyNoteMutation's variables as a single input field holding the
 * note-delete object.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeletePropertyNoteMutation
import com.belvelix.realtor.type.adapter.PropertyNoteDeleteInput_InputAdapter

/**
 * Writes the variables of DeletePropertyNoteMutation; absent optional variables are left out.
 */
object DeletePropertyNoteMutation_VariablesAdapter : Adapter<DeletePropertyNoteMutation> {
  /**
   * There is no parsing of variables, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePropertyNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The key is written first and the value second; obj() makes the input appear as a nested JSON
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeletePropertyNoteMutation) {
    writer.name("input")
    PropertyNoteDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
