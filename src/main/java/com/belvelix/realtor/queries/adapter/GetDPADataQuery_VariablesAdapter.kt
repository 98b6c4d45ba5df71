/*
 * Writes the GetDPADataQuery variables as JSON name/value pairs for a request; the adapter only
 * serializes, and reading variables back always throws.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.belvelix.realtor.queries.GetDPADataQuery

object GetDPADataQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<GetDPADataQuery> {
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): GetDPADataQuery = throw IllegalStateException("Input type used in output position")

  /**
   * Writes into an object the caller has already opened. address and zip go through StringAdapter
   * as required strings, while includePrograms and price use nullable adapters, so a null value is
   * sent as JSON null rather than omitted.
   */
  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: GetDPADataQuery) {
    writer.name("address")
    StringAdapter.toJson(writer, customScalarAdapters, value.address)

    writer.name("zip")
    StringAdapter.toJson(writer, customScalarAdapters, value.zip)

    writer.name("includePrograms")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includePrograms)

    writer.name("price")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.price)
  }
}
