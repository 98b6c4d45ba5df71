package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.InquiryFormInput

/**
 * All seven fields are optional and are written in the order below; an Absent field contributes no
 * key.
 */
public object InquiryFormInput_InputAdapter : Adapter<InquiryFormInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryFormInput {
    // Serialize-only; parsing throws IllegalStateException.
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryFormInput,
  ) {
    if (value.name is Optional.Present) {
      writer.v0("name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.name)
    }
    if (value.variant is Optional.Present) {
      writer.v0("variant")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.variant)
    }
    if (value.target is Optional.Present) {
      writer.v0("target")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.target)
    }
    if (value.referral is Optional.Present) {
      writer.v0("referral")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.referral)
    }
    if (value.page_name is Optional.Present) {
      writer.v0("page_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.page_name)
    }
    if (value.ab_test is Optional.Present) {
      writer.v0("ab_test")
      // ab_test entries are written by InquirySubmissionABTestValueInput_InputAdapter, which
      // applies the Present-only rule to its own fields.
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(InquirySubmissionABTestValueInput_InputAdapter,
          false))))).toJson(writer, customScalarAdapters, value.ab_test)
    }
    if (value.platformSource is Optional.Present) {
      // platformSource is camelCase, unlike the snake_case keys around it. The string must match
      // the schema field name exactly.
      writer.v0("platformSource")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.platformSource)
    }
  }
}
