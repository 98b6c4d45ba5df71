/*
 * Writes GetConsentingPartiesQuery's single query variable as a nested inquiry submission input
 * object.
 */
package com.belvelix.realtor.queries.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.GetConsentingPartiesQuery
import com.belvelix.realtor.type.adapter.InquirySubmissionInput_InputAdapter

/**
 * Writes the variables of GetConsentingPartiesQuery; absent optional variables are left out.
 */
object GetConsentingPartiesQuery_VariablesAdapter : Adapter<GetConsentingPartiesQuery> {
  /**
   * Only writing is supported; decoding variables throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetConsentingPartiesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetConsentingPartiesQuery) {
    writer.name("query")
    // With no nullable wrapper, query is always written as an object under the query key.
    InquirySubmissionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.query)
  }
}
