/*
 * Serializes an UpnestAutomatchAgentsCriteria into the body of a JSON object, writing keys in a
 * fixed order. Five properties are written on every call without any check: request_origin,
 * user_info, address, est_mortgage_balance and inquiry_id. The other properties are Optional and
 * appear only when Present. The nested objects user_info, address, property_info and home_value
 * are handed to their own input adapters, each wrapped in obj() so that it gets its own braces.
 * Reading this type back throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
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
import com.belvelix.realtor.type.UpnestAutomatchAgentsCriteria

public object UpnestAutomatchAgentsCriteria_InputAdapter : Adapter<UpnestAutomatchAgentsCriteria> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpnestAutomatchAgentsCriteria {
    // Criteria are only sent as input, so reading them from a response throws
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpnestAutomatchAgentsCriteria,
  ) {
    writer.name("request_origin")
    // Required string, written through the non-null StringAdapter with no Optional check.
    StringAdapter.toJson(writer, customScalarAdapters, value.request_origin)
    writer.name("user_info")
    // obj() opens and closes a nested object around the name/value pairs that
    // SellerUserInput_InputAdapter writes.
    SellerUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.user_info)
    if (value.is_buy is Optional.Present) {
      writer.name("is_buy")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.is_buy as Optional.Present)
    }
    writer.name("address")
    SellerAddressInput_InputAdapter.obj().toJson(writer, customScalarAdapters,
        value.address)
    if (value.property_info is Optional.Present) {
      writer.name("property_info")
      // With obj().nullable().present(), Absent skips the key, Present(null) writes
      // "property_info":null, and Present(info) writes a nested object.
      UpnestPropertyInfo_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.property_info as Optional.Present)
    }
    if (value.home_value is Optional.Present) {
      writer.name("home_value")
      SellerHomeValue_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.home_value as Optional.Present)
    }
    writer.name("est_mortgage_balance")
    // Required Int, written even when it is zero, for example "est_mortgage_balance":0, because
    // only Optional fields can be left out.
    IntAdapter.toJson(writer, customScalarAdapters, value.est_mortgage_balance)
    writer.name("inquiry_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.inquiry_id)
    if (value.already_qualified is Optional.Present) {
      writer.name("already_qualified")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.already_qualified as Optional.Present)
    }
    if (value.lon is Optional.Present) {
      writer.name("lon")
      // lon and lat are sent as nullable strings, so Present("12.5") writes the quoted
      // "lon":"12.5" rather than a number.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lon as Optional.Present)
    }
    if (value.lat is Optional.Present) {
      writer.name("lat")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lat as Optional.Present)
    }
    if (value.limit is Optional.Present) {
      writer.name("limit")
      // Present(10) writes "limit":10; Absent leaves the key out entirely, while Present(null)
      // writes "limit":null.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit as Optional.Present)
    }
    if (value.automatch_by_zip is Optional.Present) {
      writer.name("automatch_by_zip")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.automatch_by_zip as Optional.Present)
    }
  }
}
