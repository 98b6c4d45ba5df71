/*
 * Writes the seven optional fields of an InquiryFormInput into an open JSON object, in the order
 * below, each only when its Optional is Present, and writes Present(null) as null. fromJson throws
 * because the type is only sent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryFormInput

public object InquiryFormInput_InputAdapter : Adapter<InquiryFormInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryFormInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryFormInput,
  ) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.variant is Optional.Present) {
      writer.name("variant")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.variant)
    }
    if (value.target is Optional.Present) {
      writer.name("target")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.target)
    }
    if (value.referral is Optional.Present) {
      writer.name("referral")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.referral)
    }
    if (value.page_name is Optional.Present) {
      writer.name("page_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.page_name)
    }
    if (value.ab_test is Optional.Present) {
      writer.name("ab_test")
      // Unlike the other fields, ab_test has no nullable() in its chain, so a present value must
      // be a non-null list. Each element is written as its own object through
      // InquirySubmissionABTestValueInput_InputAdapter, and an empty list gives [].
      InquirySubmissionABTestValueInput_InputAdapter.obj().list().present().toJson(writer, customScalarAdapters, value.ab_test)
    }
    if (value.platformSource is Optional.Present) {
      // The key is sent exactly as spelled here, camel case included, while the other keys in this
      // type use lower case with underscores.
      writer.name("platformSource")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.platformSource)
    }
  }
}
