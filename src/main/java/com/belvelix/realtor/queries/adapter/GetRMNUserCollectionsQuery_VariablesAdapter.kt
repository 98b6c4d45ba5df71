package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetRMNUserCollectionsQuery
import com.belvelix.realtor.type.adapter.SavedPropertiesFilterCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SavedPropertiesSortingCriteria_InputAdapter
import com.belvelix.realtor.type.adapter.SizeStrategy_ResponseAdapter

/**
 * Serializes the variables of GetRMNUserCollectionsQuery; it is used for writing only.
 */
object GetRMNUserCollectionsQuery_VariablesAdapter : Adapter<GetRMNUserCollectionsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNUserCollectionsQuery {
    // Parsing always fails with IllegalStateException because variables are sent and never read
    // back.
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRMNUserCollectionsQuery
  ) {
    // size, query and sort are written in this order, each passed as held on the query object.
    writer.v0("size")
    Adapters.b(SizeStrategy_ResponseAdapter).toJson(writer, customScalarAdapters, value.size)
    writer.v0("query")
    Adapters.b(Adapters.d(SavedPropertiesFilterCriteria_InputAdapter, false)).toJson(writer, customScalarAdapters, value.query)
    writer.v0("sort")
    Adapters.b(Adapters.a(Adapters.b(Adapters.d(SavedPropertiesSortingCriteria_InputAdapter, false)))).toJson(writer, customScalarAdapters, value.sort)
  }
}
