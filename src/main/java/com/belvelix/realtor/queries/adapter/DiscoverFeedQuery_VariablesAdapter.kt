/*
 * Serializes DiscoverFeedQuery's one variable, query, as a nested object through the location
 * fallback criteria input adapter, writing the name before the value into an object the caller has
 * already opened.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.DiscoverFeedQuery
import com.belvelix.realtor.type.adapter.ForYouSearchLocationFallbackCriteria_InputAdapter

/**
 * Writes the variables of DiscoverFeedQuery; absent optional variables are left out.
 */
object DiscoverFeedQuery_VariablesAdapter : Adapter<DiscoverFeedQuery> {
  /**
   * Variables are only ever written; reading them back throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscoverFeedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DiscoverFeedQuery) {
    writer.name("query")
    // No nullable wrapper is applied, so query is written as an object every time.
    ForYouSearchLocationFallbackCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
  }
}
