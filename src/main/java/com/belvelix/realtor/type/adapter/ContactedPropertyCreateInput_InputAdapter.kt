/*
 * Writes a ContactedPropertyCreateInput as request fields and refuses to decode one. property_id
 * is required and always written. listing_id and status are written only when Optional.Present.
 * status is an enum, written as its raw string through
 * ContactedPropertyListingType_ResponseAdapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ContactedPropertyCreateInput

object ContactedPropertyCreateInput_InputAdapter : Adapter<ContactedPropertyCreateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ContactedPropertyCreateInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContactedPropertyCreateInput) {
    writer.name("property_id")
    // This is a non-null String, so the key is always in the output.
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)

    if (value.listing_id is Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listing_id)
    }

    if (value.status is Optional.Present) {
      writer.name("status")
      // nullable() is needed because the enum adapter's own toJson takes a non-null value. With
      // it, Present(null) writes null.
      ContactedPropertyListingType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.status)
    }
  }
}
