/*
 * Writes the filter and paging variables of GetPropertyNotificationsQuery: a nested criteria
 * object followed by two integers that may be null.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetPropertyNotificationsQuery
import com.belvelix.realtor.type.adapter.AlertsCriteria_InputAdapter

/**
 * Writes the variables of GetPropertyNotificationsQuery; absent optional variables are left out.
 */
object GetPropertyNotificationsQuery_VariablesAdapter : Adapter<GetPropertyNotificationsQuery> {
  /**
   * Used only in the write direction; reading throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPropertyNotificationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * query goes through AlertsCriteria_InputAdapter wrapped by obj(), which adds the object braces,
   * and then by nullable(), which writes JSON null without calling the input adapter when query is
   * null. For example, offset 20, limit 10 and no criteria give
   * "query":null,"offset":20,"limit":10 inside the caller's object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPropertyNotificationsQuery) {
    writer.name("query")
    AlertsCriteria_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.query)
    writer.name("offset")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("limit")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
