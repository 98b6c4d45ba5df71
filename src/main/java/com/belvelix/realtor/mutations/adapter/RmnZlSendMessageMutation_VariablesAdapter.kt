/*
 * Writes the send-message mutation's single input variable through its input adapter; it cannot
 * read variables.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RmnZlSendMessageMutation
import com.belvelix.realtor.type.adapter.RmnSendMessageInput_InputAdapter

/**
 * Writes the variables of RmnZlSendMessageMutation; absent optional variables are left out.
 */
object RmnZlSendMessageMutation_VariablesAdapter : Adapter<RmnZlSendMessageMutation> {
  /**
   * Reading variables is not a supported direction, so this throws IllegalStateException
   * unconditionally.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlSendMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlSendMessageMutation) {
    // The key must equal the variable name the operation declares; the nested object is written in
    // full by the input adapter.
    writer.name("input")
    RmnSendMessageInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
