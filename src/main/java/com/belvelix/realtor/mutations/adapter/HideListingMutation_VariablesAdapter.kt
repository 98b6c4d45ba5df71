/*
 * Writes HideListingMutation's variables as a single input field built by
 * HiddenPropertyInput_InputAdapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.HideListingMutation
import com.belvelix.realtor.type.adapter.HiddenPropertyInput_InputAdapter

/**
 * Writes the variables of HideListingMutation; absent optional variables are left out.
 */
object HideListingMutation_VariablesAdapter : Adapter<HideListingMutation> {
  /**
   * Reading is unsupported, so this throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideListingMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the name before the value; obj() encloses the hidden-property fields in a JSON object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HideListingMutation) {
    writer.name("input")
    HiddenPropertyInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
