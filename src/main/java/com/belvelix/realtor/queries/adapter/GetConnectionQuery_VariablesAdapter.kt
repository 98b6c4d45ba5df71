/*
 * Writes GetConnectionQuery's connection_status and then invitation_token as name/value pairs into
 * an object the caller has opened.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.belvelix.realtor.queries.GetConnectionQuery
import com.belvelix.realtor.type.adapter.UserConnectionStatus_ResponseAdapter

/**
 * Writes the variables of GetConnectionQuery; absent optional variables are left out.
 */
object GetConnectionQuery_VariablesAdapter : Adapter<GetConnectionQuery> {
  /**
   * Reading variables back is not supported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConnectionQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetConnectionQuery) {
    writer.name("connection_status")
    // The connection status enum is written through its adapter, wrapped with nullable() so that a
    // null status is allowed.
    UserConnectionStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.connection_status)
    writer.name("invitation_token")
    // invitation_token may be null, and its key is still written.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.invitation_token)
  }
}
