/*
 * Serializes CreatePropertyNoteMutation's variables as one input field holding the note-creation
 * object.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreatePropertyNoteMutation
import com.belvelix.realtor.type.adapter.PropertyNoteCreateInput_InputAdapter

/**
 * Writes the variables of CreatePropertyNoteMutation; absent optional variables are left out.
 */
object CreatePropertyNoteMutation_VariablesAdapter : Adapter<CreatePropertyNoteMutation> {
  /**
   * Deserializing variables is not supported, so this throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreatePropertyNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the key and then delegates the value, so the two calls must stay in this order for
   * valid JSON.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreatePropertyNoteMutation) {
    writer.name("input")
    PropertyNoteCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
