/*
 * Writes a ConsumerProfileUpdateInput as request fields and refuses to decode one. Every key is
 * optional: a field is sent only when it is Optional.Present, so a caller can send just the fields
 * it sets, while Present(null) sends an explicit null. Nested values go through
 * ConsumerProfileHomeAddressInput_InputAdapter and ConsumerPointOfInterestInput_InputAdapter, each
 * wrapped in obj() to add its braces. seller_report is the one boolean among otherwise string
 * fields.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ConsumerProfileUpdateInput

object ConsumerProfileUpdateInput_InputAdapter : Adapter<ConsumerProfileUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConsumerProfileUpdateInput {
    // This type is only sent, so decoding it fails immediately.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConsumerProfileUpdateInput,
  ) {
    // first_name is the first of several plain nullable-string keys, and each of them follows the
    // same Present check.
    if (value.first_name is Optional.Present) {
      writer.name("first_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.first_name)
    }

    if (value.last_name is Optional.Present) {
      writer.name("last_name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.last_name)
    }

    if (value.phone_number is Optional.Present) {
      writer.name("phone_number")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone_number)
    }

    if (value.home_address is Optional.Present) {
      writer.name("home_address")
      // nullable() lets home_address be sent as null. Otherwise obj() opens an object and the
      // address adapter fills in its keys.
      ConsumerProfileHomeAddressInput_InputAdapter.obj().nullable().present().toJson(writer,
          customScalarAdapters, value.home_address)
    }

    if (value.image_url is Optional.Present) {
      writer.name("image_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.image_url)
    }

    if (value.point_of_entry is Optional.Present) {
      writer.name("point_of_entry")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.point_of_entry)
    }

    if (value.points_of_interest is Optional.Present) {
      writer.name("points_of_interest")
      // Both nullable() calls matter: the inner one allows null entries inside the array, and the
      // outer one allows a null array. Example: Present(listOf(poi, null)) writes an array holding
      // one object and one null.
      ConsumerPointOfInterestInput_InputAdapter.obj().nullable().list().nullable().present()
      .toJson(writer, customScalarAdapters, value.points_of_interest)
    }

    if (value.site_of_origin is Optional.Present) {
      writer.name("site_of_origin")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.site_of_origin)
    }

    if (value.registration_source is Optional.Present) {
      writer.name("registration_source")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.registration_source)
    }

    if (value.registration_type is Optional.Present) {
      writer.name("registration_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.registration_type)
    }

    if (value.tenant_id is Optional.Present) {
      writer.name("tenant_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.tenant_id)
    }

    if (value.seller_report is Optional.Present) {
      writer.name("seller_report")
      // This is the only boolean key; NullableBooleanAdapter writes true, false or null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.seller_report)
    }
  }
}
