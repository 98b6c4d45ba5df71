package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InquiryTourDateTimeInput

/**
 * Serializes InquiryTourDateTimeInput. Reading one back is unsupported, and fromJson always
 * throws.
 */
object InquiryTourDateTimeInput_InputAdapter : Adapter<InquiryTourDateTimeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InquiryTourDateTimeInput
  ) {
    // datetime's output depends on what customScalarAdapters holds for DateTime.type rather than
    // on a fixed format here.
    if (value.datetime is Optional.Present) {
      writer.v0("datetime")
      Adapters.e(Adapters.b(customScalarAdapters.g(DateTime.type))).toJson(writer,
          customScalarAdapters, (value.datetime as Optional.Present))
    }
    // enum and value are each written only when Present.
    if (value.enum is Optional.Present) {
      writer.v0("enum")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          (value.enum as Optional.Present))
    }
    if (value.value is Optional.Present) {
      writer.v0("value")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters,
          (value.value as Optional.Present))
    }
  }
}
