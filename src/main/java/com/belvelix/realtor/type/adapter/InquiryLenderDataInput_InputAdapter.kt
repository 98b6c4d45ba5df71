/*
 * Writes an InquiryLenderDataInput as fields of a JSON object the caller has opened. Each of the
 * four fields is emitted only when its Optional is Present, and Present(null) becomes a JSON null.
 * fromJson throws because the type is only sent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryLenderDataInput

public object InquiryLenderDataInput_InputAdapter : Adapter<InquiryLenderDataInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryLenderDataInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryLenderDataInput,
  ) {
    if (value.contact_is_ok is Optional.Present) {
      writer.name("contact_is_ok")
      // contact_is_ok and military each have three states on the wire: no key, null, or a Boolean.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.contact_is_ok)
    }
    if (value.military is Optional.Present) {
      writer.name("military")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.military)
    }
    if (value.credit_range is Optional.Present) {
      writer.name("credit_range")
      // credit_range goes through CreditRange_ResponseAdapter, with nullable() placed before
      // present() so that a present null is written as null instead of being passed to that
      // adapter.
      CreditRange_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.credit_range)
    }
    if (value.lead_validation_id is Optional.Present) {
      writer.name("lead_validation_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lead_validation_id)
    }
  }
}
