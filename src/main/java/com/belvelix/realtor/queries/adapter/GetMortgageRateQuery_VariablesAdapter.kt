/*
 * Writes the single postal_code variable of GetMortgageRateQuery as a JSON string or null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetMortgageRateQuery

/**
 * Writes the variables of GetMortgageRateQuery; absent optional variables are left out.
 */
object GetMortgageRateQuery_VariablesAdapter : Adapter<GetMortgageRateQuery> {
  /**
   * Reading variables back is not supported, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMortgageRateQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * The key is written even when postal_code is null, so the server receives postal_code: null.
   * The surrounding braces come from the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetMortgageRateQuery) {
    writer.name("postal_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
  }
}
