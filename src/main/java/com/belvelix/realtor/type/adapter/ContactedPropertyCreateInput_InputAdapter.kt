package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ContactedPropertyCreateInput

/**
 * property_id has no presence check and is always written. listing_id and status appear only when
 * they are Optional.Present.
 */
object ContactedPropertyCreateInput_InputAdapter : Adapter<ContactedPropertyCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContactedPropertyCreateInput {
    // Input-only; fromJson is never a valid path for this type.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactedPropertyCreateInput) {
    writer.v0("property_id")
    Adapters.a.toJson(writer, customScalarAdapters, value.property_id)

    if (value.listing_id is Optional.Present) {
      writer.v0("listing_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.listing_id)
    }

    // The enum value goes through ContactedPropertyListingType_ResponseAdapter, so it is sent in
    // its rawValue form.
    if (value.status is Optional.Present) {
      writer.v0("status")
      Adapters.e(Adapters.b(ContactedPropertyListingType_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.status)
    }
  }
}
