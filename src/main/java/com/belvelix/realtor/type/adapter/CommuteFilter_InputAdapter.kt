package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CommuteFilter

/**
 * Serializer for a commute filter. origin is required, and the four settings after it are
 * optional.
 */
object CommuteFilter_InputAdapter : Adapter<CommuteFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommuteFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommuteFilter
  ) {
    // origin is written unconditionally and before any optional setting, through
    // Origin_InputAdapter.
    writer.v0("origin")
    Adapters.d(Origin_InputAdapter).toJson(writer, customScalarAdapters, value.origin)
    if (value.interval_in_minutes is Optional.Present) {
      writer.v0("interval_in_minutes")
      // Each optional setting goes through an adapter that writes the enum's rawValue, so the JSON
      // carries the server's strings.
      Adapters.e(Adapters.b(CommuteInterval_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.interval_in_minutes)
    }
    if (value.time_of_day is Optional.Present) {
      writer.v0("time_of_day")
      Adapters.e(Adapters.b(CommuteTimeOfDay_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.time_of_day)
    }
    if (value.polygon_type is Optional.Present) {
      writer.v0("polygon_type")
      Adapters.e(Adapters.b(CommutePolygonType_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.polygon_type)
    }
    if (value.transportation_type is Optional.Present) {
      writer.v0("transportation_type")
      Adapters.e(Adapters.b(CommuteTransportationType_ResponseAdapter)).toJson(writer,
          customScalarAdapters, value.transportation_type)
    }
  }
}
