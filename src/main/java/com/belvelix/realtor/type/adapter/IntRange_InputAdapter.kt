/*
 * Serializes the whole-number min and max bounds of an IntRange, each only when Optional.Present;
 * reading one back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.IntRange

/**
 * Writes a IntRange input object; absent optional fields are left out.
 */
object IntRange_InputAdapter : Adapter<IntRange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IntRange {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Each bound is written independently. For example, min = Present(2) with max = Present(null)
   * gives {"min":2,"max":null} under obj(), while two Absent bounds give {}. NullableIntAdapter
   * takes Int values only.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IntRange) {
    if (value.min is Optional.Present) {
      writer.name("min")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.min)
    }
    if (value.max is Optional.Present) {
      writer.name("max")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.max)
    }
  }
}
