/*
 * Serializes the query's three variables, size, query and sort, into the JSON variables object
 * sent with the request; reading them back is not supported.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRMNUserCollectionsQuery
import com.belvelix.realtor.type.adapter.SavedPropertiesFilterCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SavedPropertiesSortingCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SizeStrategy_ResponseAdapter

object GetRMNUserCollectionsQuery_VariablesAdapter : Adapter<GetRMNUserCollectionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery {
    // Variables only flow outward, so any attempt to parse them throws IllegalStateException
    // through error.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRMNUserCollectionsQuery
  ) {
    // Each key is written even when its value is null, producing an explicit JSON null instead of
    // omitting the variable.
    writer.name("size")
    SizeStrategy_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.size)
    writer.name("query")
    SavedPropertiesFilterCriteria_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.query)
    writer.name("sort")
    // sort is an optional list of optional sorting-criteria objects, each written by its input
    // adapter inside obj().
    SavedPropertiesSortingCriteria_InputAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.sort)
  }
}
