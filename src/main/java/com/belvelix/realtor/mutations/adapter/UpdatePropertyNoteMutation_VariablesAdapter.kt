/*
 * Writes the property-note update's single input through its note-update input adapter; parsing is
 * refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdatePropertyNoteMutation
import com.belvelix.realtor.type.adapter.PropertyNoteUpdateInput_InputAdapter

/**
 * Writes the variables of UpdatePropertyNoteMutation; absent optional variables are left out.
 */
object UpdatePropertyNoteMutation_VariablesAdapter : Adapter<UpdatePropertyNoteMutation> {
  /**
   * No read path exists for variables; each call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdatePropertyNoteMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdatePropertyNoteMutation) {
    // obj() wraps the note adapter so that its fields land inside braces under "input".
    writer.name("input")
    PropertyNoteUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
