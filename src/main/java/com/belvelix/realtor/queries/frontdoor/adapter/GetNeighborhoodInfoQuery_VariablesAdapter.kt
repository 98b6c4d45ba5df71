/*
 * Writes the neighborhood info query's variables as JSON, which amount to a single slugId string.
 * fromJson is a guard that throws, since variables are never parsed from a response.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.frontdoor.GetNeighborhoodInfoQuery

/**
 * Writes the variables of GetNeighborhoodInfoQuery; absent optional variables are left out.
 */
object GetNeighborhoodInfoQuery_VariablesAdapter : Adapter<GetNeighborhoodInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNeighborhoodInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNeighborhoodInfoQuery) {
    writer.name("slugId")
    // slugId goes out as a bare JSON string, with no object wrapper and no null handling, so the
    // value must be non-null.
    StringAdapter.toJson(writer, customScalarAdapters, value.slugId)
  }
}
