package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.YmalConsentInput

/**
 * Serializes only; reading this input type from a response is rejected.
 */
object YmalConsentInput_InputAdapter : Adapter<YmalConsentInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YmalConsentInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YmalConsentInput
  ) {
    // property_id is always written. Every other field is written only when present, so an absent
    // field is left out of the JSON rather than written as a value.
    writer.v0("property_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.property_id)
    if (value.status is Optional.Present) {
      writer.v0("status")
      // The field name is written just before its value, so each name stays paired with its value
      // in this order.
      Adapters.e(Adapters.b(HomeStatus_ResponseAdapter)).toJson(writer, customScalarAdapters, value.status)
    }
    if (value.source_type is Optional.Present) {
      writer.v0("source_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.source_type)
    }
    if (value.ymal_type is Optional.Present) {
      writer.v0("ymal_type")
      Adapters.e(Adapters.b(com.belvelix.realtor.type.adapter.YmalType_ResponseAdapter)).toJson(writer, customScalarAdapters, value.ymal_type)
    }
    if (value.ymal_limit is Optional.Present) {
      writer.v0("ymal_limit")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.ymal_limit)
    }
    if (value.property_market_type is Optional.Present) {
      writer.v0("property_market_type")
      Adapters.e(Adapters.b(YmalInputPropertyMarketType_ResponseAdapter)).toJson(writer, customScalarAdapters, value.property_market_type)
    }
    if (value.algorithm is Optional.Present) {
      writer.v0("algorithm")
      Adapters.e(Adapters.b(YamlInputAlgorithm_ResponseAdapter)).toJson(writer, customScalarAdapters, value.algorithm)
    }
    if (value.feature_track_id is Optional.Present) {
      writer.v0("feature_track_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.feature_track_id)
    }
    if (value.ab_test is Optional.Present) {
      writer.v0("ab_test")
      // ab_test is serialized by the nested input adapter.
      Adapters.e(Adapters.b(Adapters.d(com.belvelix.realtor.type.adapter.YmalInputAbTest_InputAdapter,
          false))).toJson(writer, customScalarAdapters, value.ab_test)
    }
    if (value.fetch_customer_allocation is Optional.Present) {
      writer.v0("fetch_customer_allocation")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.fetch_customer_allocation)
    }
  }
}
