package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.frontdoor.PropertySearchQuery
import com.belvelix.realtor.type.adapter.PropertySearchCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SearchAPISort_InputAdapter

object PropertySearchQuery_VariablesAdapter : Adapter<PropertySearchQuery> {
  /**
   * These variables are only ever written; reading them back always throws IllegalStateException.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PropertySearchQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PropertySearchQuery,
  ) {
    writer.v0("query")
    Adapters.d(PropertySearchCriteria_InputAdapter, false).toJson(writer, customScalarAdapters, value.query)
    writer.v0("limit")
    Adapters.k.toJson(writer, customScalarAdapters, value.limit)
    writer.v0("offset")
    Adapters.k.toJson(writer, customScalarAdapters, value.offset)
    // An absent sort leaves the "sort" key out entirely, while query, limit, offset and boundary
    // are written on every call.
    if (value.sort is Optional.Present) {
      writer.v0("sort")
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(SearchAPISort_InputAdapter, false))))).toJson(writer, customScalarAdapters, value.sort)
    }
    writer.v0("boundary")
    Adapters.f.toJson(writer, customScalarAdapters, value.boundary)
  }
}
