/*
 * Writes FavoritePropertyMutation's variables as one savedProperty field, built by the
 * saved-property create input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.FavoritePropertyMutation
import com.belvelix.realtor.type.adapter.SavedPropertyCreateInput_InputAdapter

/**
 * Writes the variables of FavoritePropertyMutation; absent optional variables are left out.
 */
object FavoritePropertyMutation_VariablesAdapter : Adapter<FavoritePropertyMutation> {
  /**
   * This adapter has no read path; every call throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FavoritePropertyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the key and then the nested object, into a writer already positioned inside the
   * variables object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FavoritePropertyMutation) {
    writer.name("savedProperty")
    SavedPropertyCreateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.savedProperty)
  }
}
