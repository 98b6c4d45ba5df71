/*
 * Writes the single query variable of its query as a criteria object or as JSON null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.UpnestAutomatchAgentsQuery
import com.belvelix.realtor.type.adapter.UpnestAutomatchAgentsCriteria_InputAdapter

/**
 * Writes the variables of UpnestAutomatchAgentsQuery; absent optional variables are left out.
 */
object UpnestAutomatchAgentsQuery_VariablesAdapter : Adapter<UpnestAutomatchAgentsQuery> {
  /**
   * Reading is never done for variables, so this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestAutomatchAgentsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * nullable() writes JSON null for a null query without calling the criteria adapter. Otherwise
   * obj() wraps the criteria fields in braces under the query key.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpnestAutomatchAgentsQuery) {
    writer.name("query")
    UpnestAutomatchAgentsCriteria_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.query)
  }
}
