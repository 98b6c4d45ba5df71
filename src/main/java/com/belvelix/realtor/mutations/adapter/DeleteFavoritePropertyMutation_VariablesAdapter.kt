/*
 * Writes DeleteFavoritePropertyMutation's variables as one input field, whose body comes from the
 * saved-property delete input adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.DeleteFavoritePropertyMutation
import com.belvelix.realtor.type.adapter.SavedPropertyDeleteInput_InputAdapter

/**
 * Writes the variables of DeleteFavoritePropertyMutation; absent optional variables are left out.
 */
object DeleteFavoritePropertyMutation_VariablesAdapter : Adapter<DeleteFavoritePropertyMutation> {
  /**
   * Variables go only to the server, so parsing them always raises IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteFavoritePropertyMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Writes the key followed by the nested object into a writer that is already inside the
   * variables object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeleteFavoritePropertyMutation) {
    writer.name("input")
    SavedPropertyDeleteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
