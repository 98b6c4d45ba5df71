/*
 * Writes GetFavoritePropertiesQuery's one variable, limit, into an object the caller has already
 * begun.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetFavoritePropertiesQuery

/**
 * Writes the variables of GetFavoritePropertiesQuery; absent optional variables are left out.
 */
object GetFavoritePropertiesQuery_VariablesAdapter : Adapter<GetFavoritePropertiesQuery> {
  /**
   * Variables are never decoded; this throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFavoritePropertiesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetFavoritePropertiesQuery) {
    writer.name("limit")
    // limit is written as a JSON number, or as null when no limit is set, and the key is present
    // either way.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
