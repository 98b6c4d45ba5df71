/*
 * Serializes an InquiryConsentSubmissionInput as one required inquiry object, delegating its
 * fields to InquirySubmissionInput_InputAdapter; reading one back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.type.InquiryConsentSubmissionInput

object InquiryConsentSubmissionInput_InputAdapter : Adapter<InquiryConsentSubmissionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquiryConsentSubmissionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InquiryConsentSubmissionInput) {
    // obj() wraps the nested adapter's fields in their own braces, giving "inquiry":{...}. With no
    // nullable() in the chain, inquiry can never be sent as null.
    writer.name("inquiry")
    InquirySubmissionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.inquiry)
  }
}
