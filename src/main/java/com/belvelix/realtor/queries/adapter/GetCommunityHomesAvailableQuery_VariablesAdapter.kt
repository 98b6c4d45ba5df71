/*
 * Serializes GetCommunityHomesAvailableQuery's one variable, propertyId, under its camel-case key,
 * into an object the caller has opened.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetCommunityHomesAvailableQuery

/**
 * Writes the variables of GetCommunityHomesAvailableQuery; absent optional variables are left out.
 */
object GetCommunityHomesAvailableQuery_VariablesAdapter : Adapter<GetCommunityHomesAvailableQuery> {
  /**
   * Reading variables is rejected with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommunityHomesAvailableQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetCommunityHomesAvailableQuery) {
    writer.name("propertyId")
    // The nullable string adapter is used, so the key is written even when the id is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
