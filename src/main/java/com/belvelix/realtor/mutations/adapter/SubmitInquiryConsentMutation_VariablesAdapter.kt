/*
 * Writes two variables for the inquiry-consent mutation: a required list of consent submissions,
 * then an optional consent object. Each element and the optional object go through their own input
 * adapters.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitInquiryConsentMutation
import com.belvelix.realtor.type.adapter.InquiryConsentSubmissionInput_InputAdapter
import com.belvelix.realtor.type.adapter.YmalConsentInput_InputAdapter

/**
 * Writes the variables of SubmitInquiryConsentMutation; a null ymalInput is written as null.
 */
object SubmitInquiryConsentMutation_VariablesAdapter : Adapter<SubmitInquiryConsentMutation> {
  /**
   * Variables are write-only, so this throws IllegalStateException on any call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitInquiryConsentMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitInquiryConsentMutation) {
    writer.name("input")
    // list() writes a JSON array with one object per element: two submissions give "input":
    // [{...}, {...}], and an empty list gives [].
    InquiryConsentSubmissionInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.input)
    writer.name("ymalInput")
    // nullable() writes JSON null when value.ymalInput is null, so the ymalInput key is present
    // either way.
    YmalConsentInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ymalInput)
  }
}
