/*
 * Writes the unhide-listing mutation's input by delegating to the hidden-property input adapter;
 * it refuses to read.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.UnHideListingMutation
import com.belvelix.realtor.type.adapter.HiddenPropertyInput_InputAdapter

/**
 * Writes the variables of UnHideListingMutation; absent optional variables are left out.
 */
object UnHideListingMutation_VariablesAdapter : Adapter<UnHideListingMutation> {
  /**
   * Always throws IllegalStateException, since variables are output-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnHideListingMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UnHideListingMutation) {
    // Name first, value second: JsonWriter needs both inside an already open object.
    writer.name("input")
    HiddenPropertyInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
