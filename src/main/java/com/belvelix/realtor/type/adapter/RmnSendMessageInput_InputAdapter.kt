/*
 * Serializes an RmnSendMessageInput into request JSON. It always writes message and property_id as
 * plain strings and writes listing_id only when it is Present. fromJson throws because this type
 * is never parsed from a response.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.RmnSendMessageInput

object RmnSendMessageInput_InputAdapter : com.apollographql.apollo3.api.Adapter<RmnSendMessageInput> {
  @Suppress("UNUSED_VARIABLE")
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RmnSendMessageInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RmnSendMessageInput) {
    if (value.listing_id is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listing_id)
    }
    // StringAdapter takes a non-null String, so message and property_id are sent on every call; no
    // check on their content is made here, and whatever string is held goes out as-is.
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
  }
}
