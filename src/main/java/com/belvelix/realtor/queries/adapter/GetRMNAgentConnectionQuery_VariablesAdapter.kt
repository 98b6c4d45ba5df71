/*
 * Writes the single required id variable of GetRMNAgentConnectionQuery as a JSON string.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetRMNAgentConnectionQuery

/**
 * Writes the variables of GetRMNAgentConnectionQuery; absent optional variables are left out.
 */
object GetRMNAgentConnectionQuery_VariablesAdapter : Adapter<GetRMNAgentConnectionQuery> {
  /**
   * A query is never rebuilt from JSON, so this branch always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRMNAgentConnectionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * id is a non-null String, so the field is always present with a string value. The caller
   * supplies the enclosing braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetRMNAgentConnectionQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
