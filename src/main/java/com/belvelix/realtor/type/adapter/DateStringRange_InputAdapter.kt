/*
 * Serializes the min and max bounds of a DateStringRange, each only when it is Optional.Present;
 * reading one back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateStringRange

/**
 * Writes a DateStringRange input object; absent optional fields are left out.
 */
object DateStringRange_InputAdapter : Adapter<DateStringRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DateStringRange {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DateStringRange) {
    // NullableAnyAdapter writes the bound by its runtime type, so a String goes out as a JSON
    // string and Present(null) as an explicit null. With both bounds Absent, nothing is written
    // and obj() produces {}.
    if (value.min is Optional.Present) {
      writer.name("min")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.min)
    }
    if (value.max is Optional.Present) {
      writer.name("max")
      NullableAnyAdapter.present().toJson(writer, customScalarAdapters, value.max)
    }
  }
}
