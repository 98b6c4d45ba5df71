/*
 * Serializes a SavedSearchUserQuery, which nests two further input objects, and rejects reading.
 * search_query and search_params are each written only when they are Optional.Present, each
 * through its own input adapter wrapped in obj() and nullable().
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SavedSearchUserQuery

object SavedSearchUserQuery_InputAdapter : Adapter<SavedSearchUserQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SavedSearchUserQuery {
    // Only toJson applies to an input type, so any read fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SavedSearchUserQuery,
  ) {
    if (value.search_query is Optional.Present) {
      writer.name("search_query")
      HomeSearchCriteria_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.search_query)
    }
    if (value.search_params is Optional.Present) {
      writer.name("search_params")
      // With Present(null) the output is "search_params": null. With a value it is a nested object
      // built by SavedSearchSearchParam_InputAdapter.
      SavedSearchSearchParam_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.search_params)
    }
  }
}
