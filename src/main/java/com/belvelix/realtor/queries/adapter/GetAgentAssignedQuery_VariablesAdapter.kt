/*
 * Writes GetAgentAssignedQuery's email and phone_number variables as strings, in that order, into
 * an object the caller has opened.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetAgentAssignedQuery

/**
 * Writes the variables of GetAgentAssignedQuery; absent optional variables are left out.
 */
object GetAgentAssignedQuery_VariablesAdapter : Adapter<GetAgentAssignedQuery> {
  /**
   * Reading variables is not supported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAgentAssignedQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetAgentAssignedQuery) {
    // Both names are written on every call, so a null email or phone number still appears as a
    // key, with a JSON null value from the nullable adapter.
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("phone_number")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
  }
}
