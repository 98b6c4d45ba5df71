/*
 * Sends the market hotness query's one variable, the slugId string, under the key slugId. Reading
 * variables back throws, since they only flow to the server.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.frontdoor.GetMarketHotnessInfoQuery

/**
 * Writes the variables of GetMarketHotnessInfoQuery; absent optional variables are left out.
 */
object GetMarketHotnessInfoQuery_VariablesAdapter : Adapter<GetMarketHotnessInfoQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMarketHotnessInfoQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMarketHotnessInfoQuery) {
    writer.name("slugId")
    // StringAdapter writes a plain JSON string and takes a non-null String, so slugId must be set
    // before the query is executed.
    StringAdapter.toJson(writer, customScalarAdapters, value.slugId)
  }
}
