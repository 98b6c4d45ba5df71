package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UpnestAutomatchAgentsCriteria

/**
 * Write-only adapter. Required fields are written every time; optional ones are written only when
 * Present.
 */
public object UpnestAutomatchAgentsCriteria_InputAdapter : Adapter<UpnestAutomatchAgentsCriteria> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpnestAutomatchAgentsCriteria {
    // Input objects are never parsed, so reading one always throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpnestAutomatchAgentsCriteria,
  ) {
    // request_origin, user_info, address, est_mortgage_balance and inquiry_id have no Present
    // check, so they appear in every payload whatever their value.
    writer.v0("request_origin")
    Adapters.a.toJson(writer, customScalarAdapters, value.request_origin)
    writer.v0("user_info")
    Adapters.d(SellerUserInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.user_info)
    // Output order follows this method, with required and optional entries interleaved.
    if (value.is_buy is Optional.Present) {
      writer.v0("is_buy")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.is_buy as Optional.Present)
    }
    writer.v0("address")
    Adapters.d(SellerAddressInput_InputAdapter, false).toJson(writer, customScalarAdapters,
        value.address)
    if (value.property_info is Optional.Present) {
      writer.v0("property_info")
      Adapters.e(Adapters.b(Adapters.d(UpnestPropertyInfo_InputAdapter,
          false))).toJson(writer, customScalarAdapters, value.property_info as Optional.Present)
    }
    if (value.home_value is Optional.Present) {
      writer.v0("home_value")
      Adapters.e(Adapters.b(Adapters.d(SellerHomeValue_InputAdapter,
          false))).toJson(writer, customScalarAdapters, value.home_value as Optional.Present)
    }
    writer.v0("est_mortgage_balance")
    // Unlike the optional fields, this value is passed straight through with no Optional cast.
    Adapters.b.toJson(writer, customScalarAdapters, value.est_mortgage_balance)
    writer.v0("inquiry_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.inquiry_id)
    if (value.already_qualified is Optional.Present) {
      writer.v0("already_qualified")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
          value.already_qualified as Optional.Present)
    }
    // lon and lat are checked independently, so one can be sent without the other.
    if (value.lon is Optional.Present) {
      writer.v0("lon")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.lon as Optional.Present)
    }
    if (value.lat is Optional.Present) {
      writer.v0("lat")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.lat as Optional.Present)
    }
    if (value.limit is Optional.Present) {
      writer.v0("limit")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.limit as Optional.Present)
    }
    if (value.automatch_by_zip is Optional.Present) {
      writer.v0("automatch_by_zip")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters,
          value.automatch_by_zip as Optional.Present)
    }
  }
}
