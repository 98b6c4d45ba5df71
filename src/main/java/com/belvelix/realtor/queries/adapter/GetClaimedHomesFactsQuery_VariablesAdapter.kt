/*
 * Writes the single property_id variable of GetClaimedHomesFactsQuery into an object the caller
 * has already begun.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetClaimedHomesFactsQuery

/**
 * Writes the variables of GetClaimedHomesFactsQuery; absent optional variables are left out.
 */
object GetClaimedHomesFactsQuery_VariablesAdapter : Adapter<GetClaimedHomesFactsQuery> {
  /**
   * Decoding variables is unsupported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetClaimedHomesFactsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetClaimedHomesFactsQuery) {
    writer.name("property_id")
    // Uses StringAdapter, not its nullable form, so property_id always goes out as a JSON string.
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
  }
}
