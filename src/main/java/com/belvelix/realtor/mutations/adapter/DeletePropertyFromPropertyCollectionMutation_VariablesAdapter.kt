/*
 * Writes DeletePropertyFromPropertyCollectionMutation's variables as one input field, formatted by
 * the adapter that removes a property from a collection.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeletePropertyFromPropertyCollectionMutation
import com.belvelix.realtor.type.adapter.PropertyCollectionPropertyDeleteInput_InputAdapter

/**
 * Writes the variables of DeletePropertyFromPropertyCollectionMutation; absent optional variables are left out.
 */
object DeletePropertyFromPropertyCollectionMutation_VariablesAdapter : Adapter<DeletePropertyFromPropertyCollectionMutation> {
  /**
   * Unsupported direction: variables are never read back, so this throws on every call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePropertyFromPropertyCollectionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Emits only the key and its object value; opening and closing the enclosing variables object is
   * left to the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeletePropertyFromPropertyCollectionMutation) {
    writer.name("input")
    PropertyCollectionPropertyDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
