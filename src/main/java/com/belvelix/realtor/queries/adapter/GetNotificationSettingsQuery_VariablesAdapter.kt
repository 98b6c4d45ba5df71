/*
 * Writes the one required variable of GetNotificationSettingsQuery, clientVisitorId, as a JSON
 * string.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetNotificationSettingsQuery

/**
 * Writes the variables of GetNotificationSettingsQuery; absent optional variables are left out.
 */
object GetNotificationSettingsQuery_VariablesAdapter : Adapter<GetNotificationSettingsQuery> {
  /**
   * This adapter only serializes, so a read throws IllegalStateException instead of building a
   * query object.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNotificationSettingsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * StringAdapter takes a non-null String, so clientVisitorId is always written as a string value.
   * The key must match the GraphQL variable name exactly.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetNotificationSettingsQuery) {
    writer.name("clientVisitorId")
    StringAdapter.toJson(writer, customScalarAdapters, value.clientVisitorId)
  }
}
