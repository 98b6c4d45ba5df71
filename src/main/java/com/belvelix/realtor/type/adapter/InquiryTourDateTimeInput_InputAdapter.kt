/*
 * Serializes an InquiryTourDateTimeInput for a GraphQL request, writing datetime, enum and value
 * only when each is Optional.Present. The datetime is a custom scalar, so its JSON form comes from
 * the adapter registered for DateTime in customScalarAdapters rather than from this adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.InquiryTourDateTimeInput

object InquiryTourDateTimeInput_InputAdapter : Adapter<InquiryTourDateTimeInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InquiryTourDateTimeInput
  ) {
    if (value.datetime is Optional.Present) {
      writer.name("datetime")
      // The lookup happens on each call. The server receives whatever java.util.Date encoding the
      // registered DateTime adapter produces, and nullable() lets a present null go out as JSON
      // null.
      customScalarAdapters.responseAdapterFor<java.util.Date>(DateTime.type).nullable().present().toJson(writer,
          customScalarAdapters, (value.datetime as Optional.Present))
    }
    if (value.enum is Optional.Present) {
      writer.name("enum")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.enum as Optional.Present))
    }
    if (value.value is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.value as Optional.Present))
    }
  }
}
