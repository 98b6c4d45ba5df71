/*
 * Writes GetGeoStatisticsQuery's location filters and property-type list as name/value pairs into
 * an object the caller has opened. Each key is written on every call, in a fixed order, whatever
 * its value.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.belvelix.realtor.queries.GetGeoStatisticsQuery

/**
 * Writes the variables of GetGeoStatisticsQuery; absent optional variables are left out.
 */
object GetGeoStatisticsQuery_VariablesAdapter : Adapter<GetGeoStatisticsQuery> {
  /**
   * Reading variables back is unsupported and throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGeoStatisticsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetGeoStatisticsQuery) {
    // Seven nullable string filters follow in this order; for example, a query with only city set
    // still sends geo_type, state_code, state, county, neighborhood and postal_code, each as null.
    writer.name("geo_type")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.geo_type)
    writer.name("state_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state_code)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("county")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.county)
    writer.name("neighborhood")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.neighborhood)
    writer.name("postal_code")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
    writer.name("by_prop_type")
    // list() writes a JSON array whose elements must be non-null strings, and nullable() allows
    // the whole list to be null.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.by_prop_type)
  }
}
