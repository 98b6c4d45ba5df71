/*
 * Writes the variables of GetRmnFeedQuery: a required fallback-criteria object under query, then
 * the required rmnAgentConnectionId string.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetRmnFeedQuery
import com.belvelix.realtor.type.adapter.ForYouSearchLocationFallbackCriteria_InputAdapter

/**
 * Writes the variables of GetRmnFeedQuery; absent optional variables are left out.
 */
object GetRmnFeedQuery_VariablesAdapter : Adapter<GetRmnFeedQuery> {
  /**
   * Only the write direction is meaningful here, so reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRmnFeedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * query is wrapped in obj() without nullable(), so it is always emitted as a nested object
   * produced by ForYouSearchLocationFallbackCriteria_InputAdapter. rmnAgentConnectionId follows it
   * as a plain string.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetRmnFeedQuery) {
    writer.name("query")
    ForYouSearchLocationFallbackCriteria_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
    writer.name("rmnAgentConnectionId")
    StringAdapter.toJson(writer, customScalarAdapters, value.rmnAgentConnectionId)
  }
}
