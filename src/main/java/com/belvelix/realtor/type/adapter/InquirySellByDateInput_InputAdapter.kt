/*
 * Writes an InquirySellByDateInput's fields as JSON for a GraphQL request. Each of enum_value and
 * value is written only when it is Optional.Present, and a present null is written as JSON null.
 * Reading is not supported.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquirySellByDateInput

object InquirySellByDateInput_InputAdapter : Adapter<InquirySellByDateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InquirySellByDateInput
  ) {
    // An Absent field writes neither name nor value, so the server sees the key as missing rather
    // than as null.
    if (value.enum_value is Optional.Present) {
      writer.name("enum_value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.enum_value as Optional.Present))
    }
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.value as Optional.Present))
    }
  }
}
