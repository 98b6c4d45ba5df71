/*
 * Writes the saved-search-exists query's one variable, named query rather than input, through its
 * input adapter; reading is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SavedSearchExistsQuery
import com.belvelix.realtor.type.adapter.SavedSearchExistsInput_InputAdapter

/**
 * Writes the variables of SavedSearchExistsQuery; absent optional variables are left out.
 */
object SavedSearchExistsQuery_VariablesAdapter : Adapter<SavedSearchExistsQuery> {
  /**
   * Throws IllegalStateException on every call, since variables are only ever written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SavedSearchExistsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SavedSearchExistsQuery) {
    // Emits the name before the value, as JsonWriter requires; the writer must already be inside
    // the variables object.
    writer.name("query")
    SavedSearchExistsInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
  }
}
