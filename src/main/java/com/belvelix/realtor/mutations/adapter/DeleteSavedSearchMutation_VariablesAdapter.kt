/*
 * Serializes DeleteSavedSearchMutation's variables under the field name mutation, with a
 * saved-search delete object as its value.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteSavedSearchMutation
import com.belvelix.realtor.type.adapter.SavedSearchDeleteInput_InputAdapter

/**
 * Writes the variables of DeleteSavedSearchMutation; absent optional variables are left out.
 */
object DeleteSavedSearchMutation_VariablesAdapter : Adapter<DeleteSavedSearchMutation> {
  /**
   * Always throws, because variables are written and never parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSavedSearchMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The JSON key is mutation and must match the variable name the operation declares; obj() wraps
   * its fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteSavedSearchMutation) {
    writer.name("mutation")
    SavedSearchDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.mutation)
  }
}
