/*
 * Writes the variables of GetSpotOfferEvaluationQuery: two required strings and an optional list
 * of partner strings.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.belvelix.realtor.queries.GetSpotOfferEvaluationQuery

/**
 * Writes the variables of GetSpotOfferEvaluationQuery; absent optional variables are left out.
 */
object GetSpotOfferEvaluationQuery_VariablesAdapter : Adapter<GetSpotOfferEvaluationQuery> {
  /**
   * Always throws IllegalStateException, since variables are only written.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSpotOfferEvaluationQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * propertyId and requestOrigin must be non-null strings. partners allows null at two levels:
   * nullable() covers the whole list, and NullableStringAdapter covers each element. For example,
   * listOf("a", null) is written as ["a",null], and a null list as null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSpotOfferEvaluationQuery) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    writer.name("requestOrigin")
    StringAdapter.toJson(writer, customScalarAdapters, value.requestOrigin)
    writer.name("partners")
    NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.partners)
  }
}
