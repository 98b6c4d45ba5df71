package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ConsumerProfileUpdateInput

/**
 * Every field is optional, so only fields set to Optional.Present reach the request. An update
 * with none set writes no fields at all.
 */
object ConsumerProfileUpdateInput_InputAdapter : Adapter<ConsumerProfileUpdateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConsumerProfileUpdateInput {
    // Input type; reading it from a response is rejected outright.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ConsumerProfileUpdateInput,
  ) {
    // Fields are written in the order of these checks, not alphabetically.
    if (value.first_name is Optional.Present) {
      writer.v0("first_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.first_name)
    }

    if (value.last_name is Optional.Present) {
      writer.v0("last_name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.last_name)
    }

    if (value.phone_number is Optional.Present) {
      writer.v0("phone_number")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.phone_number)
    }

    // The nested address goes through ConsumerProfileHomeAddressInput_InputAdapter, which applies
    // the same presence rule to its own fields.
    if (value.home_address is Optional.Present) {
      writer.v0("home_address")
      Adapters.e(Adapters.b(Adapters.d(ConsumerProfileHomeAddressInput_InputAdapter, false))).toJson(writer,
          customScalarAdapters, value.home_address)
    }

    if (value.image_url is Optional.Present) {
      writer.v0("image_url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.image_url)
    }

    if (value.point_of_entry is Optional.Present) {
      writer.v0("point_of_entry")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.point_of_entry)
    }

    // Each element goes through ConsumerPointOfInterestInput_InputAdapter. The wrapping chain is
    // deeper than the one used for home_address.
    if (value.points_of_interest is Optional.Present) {
      writer.v0("points_of_interest")
      Adapters.e(Adapters.b(Adapters.a(Adapters.b(Adapters.d(ConsumerPointOfInterestInput_InputAdapter, false)))))
      .toJson(writer, customScalarAdapters, value.points_of_interest)
    }

    if (value.site_of_origin is Optional.Present) {
      writer.v0("site_of_origin")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.site_of_origin)
    }

    if (value.registration_source is Optional.Present) {
      writer.v0("registration_source")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.registration_source)
    }

    if (value.registration_type is Optional.Present) {
      writer.v0("registration_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.registration_type)
    }

    if (value.tenant_id is Optional.Present) {
      writer.v0("tenant_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.tenant_id)
    }

    if (value.seller_report is Optional.Present) {
      writer.v0("seller_report")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.seller_report)
    }
  }
}
