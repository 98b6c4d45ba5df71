/*
 * Writes GetSchoolQuery's one required variable, id, as a JSON string.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.queries.GetSchoolQuery

/**
 * Writes the variables of GetSchoolQuery; absent optional variables are left out.
 */
object GetSchoolQuery_VariablesAdapter : Adapter<GetSchoolQuery> {
  /**
   * Throws IllegalStateException because query variables are not read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSchoolQuery {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * id is non-null, so the output is always a single id field holding a string.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetSchoolQuery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
