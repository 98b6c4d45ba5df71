/*
 * Writes the home search count query's variable, query, as a nested object through
 * HomeSearchCriteria_InputAdapter. fromJson throws, because variables only travel to the server.
 */
package com.belvelix.realtor.queries.frontdoor.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.frontdoor.HomeSearchCountQuery
import com.belvelix.realtor.type.adapter.HomeSearchCriteria_InputAdapter

/**
 * Writes the variables of HomeSearchCountQuery.
 */
object HomeSearchCountQuery_VariablesAdapter : Adapter<HomeSearchCountQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeSearchCountQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HomeSearchCountQuery) {
    writer.name("query")
    // This is the same adapter the home search detail query uses, so a count request and a detail
    // request write equal criteria the same way.
    HomeSearchCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
  }
}
