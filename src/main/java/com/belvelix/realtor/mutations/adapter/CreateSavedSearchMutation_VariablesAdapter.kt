/*
 * Serializes the two variables of CreateSavedSearchMutation in a fixed order: first the input
 * object, then the isCobuyerEnabled flag.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.CreateSavedSearchMutation
import com.belvelix.realtor.type.adapter.SavedSearchCreateInput_InputAdapter

/**
 * Writes the variables of CreateSavedSearchMutation; both are required, so both are always written.
 */
object CreateSavedSearchMutation_VariablesAdapter : Adapter<CreateSavedSearchMutation> {
  /**
   * This adapter only writes variables; reading them always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSavedSearchMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CreateSavedSearchMutation) {
    writer.name("input")
    SavedSearchCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    writer.name("isCobuyerEnabled")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isCobuyerEnabled)
  }
}
