/*
 * Writes the variables of GetSimilarHomesQuery: a required property_id, an optional limit and an
 * optional status.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.belvelix.realtor.queries.GetSimilarHomesQuery
import com.belvelix.realtor.type.adapter.HomeStatus_ResponseAdapter

/**
 * Writes the variables of GetSimilarHomesQuery; absent optional variables are left out.
 */
object GetSimilarHomesQuery_VariablesAdapter : Adapter<GetSimilarHomesQuery> {
  /**
   * Reading is not part of this adapter's job and always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSimilarHomesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * status reuses the type-level HomeStatus_ResponseAdapter, wrapped in nullable(), so a null
   * status becomes JSON null. A null limit is likewise written as null rather than left out, for
   * example "limit":null,"status":null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSimilarHomesQuery) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    writer.name("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("status")
    HomeStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
  }
}
