/*
 * Writes the connection-update mutation's single required input through its input adapter; reading
 * is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UpdateConnectionMutation
import com.belvelix.realtor.type.adapter.UserConnectionUpdateInput_InputAdapter

/**
 * Writes the variables of UpdateConnectionMutation.
 */
object UpdateConnectionMutation_VariablesAdapter : Adapter<UpdateConnectionMutation> {
  /**
   * There is no read path for variables, so this throws IllegalStateException every time.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateConnectionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpdateConnectionMutation) {
    // The whole update object goes through obj(), which writes it as a nested JSON object.
    writer.name("input")
    UserConnectionUpdateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
