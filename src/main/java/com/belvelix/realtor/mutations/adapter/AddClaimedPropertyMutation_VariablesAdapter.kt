/*
 * Serializes the variables of AddClaimedPropertyMutation as one JSON field, input, built by the
 * claim-property input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.AddClaimedPropertyMutation
import com.belvelix.realtor.type.adapter.ClaimPropertyCreateInput_InputAdapter

/**
 * Writes the variables of AddClaimedPropertyMutation; absent optional variables are left out.
 */
object AddClaimedPropertyMutation_VariablesAdapter : Adapter<AddClaimedPropertyMutation> {
  /**
   * Variables are only ever written, so any attempt to read them fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddClaimedPropertyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes a name and value pair only, so the writer must already be inside the open variables
   * object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AddClaimedPropertyMutation) {
    writer.name("input")
    ClaimPropertyCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
