/*
 * Serializes an InquirySubmissionABTestValueInput as a required test name and variation; reading
 * one back throws IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.InquirySubmissionABTestValueInput

/**
 * Writes a InquirySubmissionABTestValueInput input object; absent optional fields are left out.
 */
object InquirySubmissionABTestValueInput_InputAdapter : Adapter<InquirySubmissionABTestValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InquirySubmissionABTestValueInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys are written unconditionally through StringAdapter, so neither may be null. The pair
   * ("t", "b") becomes "ab_test_name":"t","variation":"b" inside the caller's braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InquirySubmissionABTestValueInput) {
    writer.name("ab_test_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.ab_test_name)
    writer.name("variation")
    StringAdapter.toJson(writer, customScalarAdapters, value.variation)
  }
}
