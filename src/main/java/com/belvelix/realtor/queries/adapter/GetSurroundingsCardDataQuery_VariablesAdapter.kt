/*
 * Writes the single required query variable of GetSurroundingsCardDataQuery as a JSON string.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSurroundingsCardDataQuery

/**
 * Writes the variables of GetSurroundingsCardDataQuery; absent optional variables are left out.
 */
object GetSurroundingsCardDataQuery_VariablesAdapter : Adapter<GetSurroundingsCardDataQuery> {
  /**
   * This adapter serializes only, so any read throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSurroundingsCardDataQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * query is a plain non-null string here, not a nested object, so StringAdapter writes it
   * directly under the query key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSurroundingsCardDataQuery) {
    writer.name("query")
    StringAdapter.toJson(writer, customScalarAdapters, value.query)
  }
}
