/*
 * Writes the two variables of GetSavedSearchesQuery: optional saved-search criteria and a required
 * enableCobuyer flag.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetSavedSearchesQuery
import com.belvelix.realtor.type.adapter.SavedSearchCriteria_InputAdapter

/**
 * Writes the variables of GetSavedSearchesQuery; a null query is sent as an explicit null.
 */
object GetSavedSearchesQuery_VariablesAdapter : Adapter<GetSavedSearchesQuery> {
  /**
   * Variables adapters never parse JSON, so this throws IllegalStateException unconditionally.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSavedSearchesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * obj() supplies the braces around the criteria fields, and nullable() short-circuits to JSON
   * null before the criteria adapter runs. enableCobuyer uses the non-null BooleanAdapter, so it
   * is always written as true or false.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSavedSearchesQuery) {
    writer.name("query")
    SavedSearchCriteria_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.query)
    writer.name("enableCobuyer")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.enableCobuyer)
  }
}
