/*
 * Serializes DeletePropertyCollectionMutation's variables as a single input field holding the
 * collection-delete object.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeletePropertyCollectionMutation
import com.belvelix.realtor.type.adapter.PropertyCollectionDeleteInput_InputAdapter

/**
 * Writes the variables of DeletePropertyCollectionMutation; absent optional variables are left out.
 */
object DeletePropertyCollectionMutation_VariablesAdapter : Adapter<DeletePropertyCollectionMutation> {
  /**
   * This always throws; the adapter exists only to write variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePropertyCollectionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the name before the value, as the writer requires; obj() supplies the braces around the
   * input's own fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeletePropertyCollectionMutation) {
    writer.name("input")
    PropertyCollectionDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
