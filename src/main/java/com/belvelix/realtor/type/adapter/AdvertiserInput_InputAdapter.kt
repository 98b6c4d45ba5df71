/*
 * Serializes an AdvertiserInput into the fields of a GraphQL input object through Apollo's
 * JsonWriter. Each field is written only when it is Optional.Present, so absent fields are left
 * out of the request instead of being sent as null. The strings and the boolean go through the
 * nullable built-in adapters, while phone and primary_mls are nested input objects handed to their
 * own input adapters. Reading JSON back throws, so the adapter works in one direction only.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.AdvertiserInput

object AdvertiserInput_InputAdapter : Adapter<AdvertiserInput> {
  /**
   * Decoding an input type from a response is treated as an error and throws instead of returning
   * a value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertiserInput  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdvertiserInput
  ) {
    // Each block must call writer.name before writing the value. Optional.Present(null) emits
    // "address": null, while Optional.Absent emits no key at all. No beginObject call is made
    // here, so the caller must already have opened the enclosing JSON object.
    if (value.address is Optional.Present) {
      writer.name("address")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.address)
    }
    if (value.advertiser_id is Optional.Present) {
      writer.name("advertiser_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.advertiser_id)
    }
    if (value.advertiser_type is Optional.Present) {
      writer.name("advertiser_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.advertiser_type)
    }
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.is_text_emails is Optional.Present) {
      writer.name("is_text_emails")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.is_text_emails)
    }
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
    if (value.profile_url is Optional.Present) {
      writer.name("profile_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profile_url)
    }
    if (value.state is Optional.Present) {
      writer.name("state")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state)
    }
    if (value.website_url is Optional.Present) {
      writer.name("website_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.website_url)
    }
    if (value.zip is Optional.Present) {
      writer.name("zip")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.zip)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      // obj() opens and closes a nested JSON object around PhoneInput_InputAdapter's fields,
      // nullable() writes a bare null when phone holds null, and present() unwraps the Optional
      // before either runs.
      PhoneInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.primary_mls is Optional.Present) {
      writer.name("primary_mls")
      PrimaryMlsInput_InputAdapter.obj().nullable().present()
          .toJson(writer, customScalarAdapters, value.primary_mls)
    }
  }
}
