/*
 * Serializes a CommuteFilter for request variables, and fromJson refuses input in output position.
 * origin is required and is always written first as a nested object. The four remaining fields are
 * Optional enums, each written only when Present and encoded by the enum adapters defined
 * alongside it, such as CommuteInterval_ResponseAdapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.CommuteFilter

object CommuteFilter_InputAdapter : Adapter<CommuteFilter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommuteFilter {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommuteFilter
  ) {
    writer.name("origin")
    // obj() wraps the name/value pairs from Origin_InputAdapter in object braces, because input
    // adapters never open an object themselves.
    Origin_InputAdapter.obj().toJson(writer, customScalarAdapters, value.origin)
    if (value.interval_in_minutes is Optional.Present) {
      writer.name("interval_in_minutes")
      // The enum adapter does not accept null, so nullable() turns Optional.Present(null) into a
      // JSON null; any other value is written as the enum's rawValue.
      CommuteInterval_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.interval_in_minutes)
    }
    if (value.time_of_day is Optional.Present) {
      writer.name("time_of_day")
      CommuteTimeOfDay_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.time_of_day)
    }
    if (value.polygon_type is Optional.Present) {
      writer.name("polygon_type")
      CommutePolygonType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.polygon_type)
    }
    if (value.transportation_type is Optional.Present) {
      writer.name("transportation_type")
      CommuteTransportationType_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.transportation_type)
    }
  }
}
