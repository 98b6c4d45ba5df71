/*
 * Writes an IntRangeNullableInput as GraphQL input fields: min and max as nullable ints and
 * include_null_values as a nullable boolean, each only when it is Optional.Present. Values are
 * written as given, with no comparison between min and max.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.IntRangeNullableInput

object IntRangeNullableInput_InputAdapter : Adapter<IntRangeNullableInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IntRangeNullableInput
  ) {
    // Example: min = Present(2), max = Absent, include_null_values = Present(false) writes
    // "min":2,"include_null_values":false with no max key.
    if (value.min is Optional.Present) {
      writer.name("min")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.min as Optional.Present))
    }
    if (value.max is Optional.Present) {
      writer.name("max")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, (value.max as Optional.Present))
    }
    if (value.include_null_values is Optional.Present) {
      writer.name("include_null_values")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          (value.include_null_values as Optional.Present))
    }
  }
}
