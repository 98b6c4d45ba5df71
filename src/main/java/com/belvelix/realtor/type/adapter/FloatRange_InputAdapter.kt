/*
 * Serializes the numeric min and max bounds of a FloatRange, each only when Optional.Present;
 * reading one back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.FloatRange

/**
 * Writes a FloatRange input object; absent optional fields are left out.
 */
object FloatRange_InputAdapter : Adapter<FloatRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FloatRange {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: FloatRange) {
    // The Present check keeps Absent values away from present(), which unwraps the value. For
    // example, min = Present(100000.0) with max Absent gives {"min":100000.0} once obj() wraps it,
    // while Present(null) writes "min":null.
    if (value.min is Optional.Present) {
      writer.name("min")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.min)
    }
    if (value.max is Optional.Present) {
      writer.name("max")
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.max)
    }
  }
}
