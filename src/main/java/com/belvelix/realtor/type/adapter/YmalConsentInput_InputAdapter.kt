/*
 * Writes a YmalConsentInput into a GraphQL request as JSON, and cannot read one back. property_id
 * is written every time as a non-null string. Every other field is written only when its Optional
 * is Present, so an Absent field leaves its key out entirely. A field that is Present but null is
 * written as an explicit null through the nullable wrapper. The enum fields go through the
 * response adapters that follow, and ab_test goes through a nested input adapter wrapped in obj().
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.YmalConsentInput

object YmalConsentInput_InputAdapter : Adapter<YmalConsentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YmalConsentInput {
    // Input types only travel out in requests, so any attempt to read one from a response fails
    // here at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YmalConsentInput
  ) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    // The Present check is what separates "not set" from "set to null". Absent omits the "status"
    // key, while Present(null) still writes "status": null.
    if (value.status is Optional.Present) {
      writer.name("status")
      HomeStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    if (value.source_type is Optional.Present) {
      writer.name("source_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source_type)
    }
    if (value.ymal_type is Optional.Present) {
      writer.name("ymal_type")
      com.belvelix.realtor.type.adapter.YmalType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.ymal_type)
    }
    if (value.ymal_limit is Optional.Present) {
      writer.name("ymal_limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.ymal_limit)
    }
    if (value.property_market_type is Optional.Present) {
      writer.name("property_market_type")
      YmalInputPropertyMarketType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.property_market_type)
    }
    if (value.algorithm is Optional.Present) {
      writer.name("algorithm")
      YamlInputAlgorithm_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.algorithm)
    }
    if (value.feature_track_id is Optional.Present) {
      writer.name("feature_track_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.feature_track_id)
    }
    if (value.ab_test is Optional.Present) {
      writer.name("ab_test")
      // obj() writes ab_test as its own nested JSON object, using the fields that
      // YmalInputAbTest_InputAdapter emits.
      com.belvelix.realtor.type.adapter.YmalInputAbTest_InputAdapter.obj().present().toJson(writer, customScalarAdapters, value.ab_test)
    }
    if (value.fetch_customer_allocation is Optional.Present) {
      writer.name("fetch_customer_allocation")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.fetch_customer_allocation)
    }
  }
}
