package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.mutations.DeletePropertyFromPropertyCollectionMutation

/**
 * Writes the variables of DeletePropertyFromPropertyCollectionMutation; absent optional variables are left out.
 */
object DeletePropertyFromPropertyCollectionMutation_VariablesAdapter : Adapter<DeletePropertyFromPropertyCollectionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeletePropertyFromPropertyCollectionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeletePropertyFromPropertyCollectionMutation) {
  }
}
