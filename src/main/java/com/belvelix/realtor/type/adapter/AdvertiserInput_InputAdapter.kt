package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.AdvertiserInput

/**
 * Serializes AdvertiserInput for outgoing requests only. Reading one back is rejected by fromJson.
 */
object AdvertiserInput_InputAdapter : Adapter<AdvertiserInput> {
  /**
   * Input objects are never parsed, so any call here throws IllegalStateException instead of
   * returning a partial value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AdvertiserInput  = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AdvertiserInput
  ) {
    // Only Optional.Present fields reach the output. An absent field emits neither its name nor a
    // value, so the server sees it as omitted rather than null.
    if (value.address is Optional.Present) {
      writer.v0("address")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.address)
    }
    if (value.advertiser_id is Optional.Present) {
      writer.v0("advertiser_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.advertiser_id)
    }
    if (value.advertiser_type is Optional.Present) {
      writer.v0("advertiser_type")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.advertiser_type)
    }
    if (value.city is Optional.Present) {
      writer.v0("city")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.city)
    }
    if (value.email is Optional.Present) {
      writer.v0("email")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.email)
    }
    if (value.is_text_emails is Optional.Present) {
      writer.v0("is_text_emails")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.is_text_emails)
    }
    if (value.name is Optional.Present) {
      writer.v0("name")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.name)
    }
    if (value.profile_url is Optional.Present) {
      writer.v0("profile_url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.profile_url)
    }
    if (value.state is Optional.Present) {
      writer.v0("state")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.state)
    }
    if (value.website_url is Optional.Present) {
      writer.v0("website_url")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.website_url)
    }
    if (value.zip is Optional.Present) {
      writer.v0("zip")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.zip)
    }
    if (value.phone is Optional.Present) {
      writer.v0("phone")
      // phone and primary_mls are nested objects, each delegated to its own input adapter instead
      // of being written inline.
      Adapters.e(Adapters.b(Adapters.d(PhoneInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.primary_mls is Optional.Present) {
      writer.v0("primary_mls")
      Adapters.e(Adapters.b(Adapters.d(PrimaryMlsInput_InputAdapter)))
          .toJson(writer, customScalarAdapters, value.primary_mls)
    }
  }
}
