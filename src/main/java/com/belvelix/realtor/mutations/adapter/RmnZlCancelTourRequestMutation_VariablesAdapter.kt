/*
 * Serializes the cancel-tour-request mutation's single input variable by handing the object to its
 * input type's adapter; reading variables back is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RmnZlCancelTourRequestMutation
import com.belvelix.realtor.type.adapter.RmnCancelTourRequestInput_InputAdapter

/**
 * Writes the variables of RmnZlCancelTourRequestMutation; absent optional variables are left out.
 */
object RmnZlCancelTourRequestMutation_VariablesAdapter : Adapter<RmnZlCancelTourRequestMutation> {
  /**
   * Variables only travel to the server, so any attempt to parse them fails at once with
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnZlCancelTourRequestMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnZlCancelTourRequestMutation) {
    // Writes a bare name/value pair, so the caller must already have opened the enclosing
    // variables object.
    writer.name("input")
    RmnCancelTourRequestInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
