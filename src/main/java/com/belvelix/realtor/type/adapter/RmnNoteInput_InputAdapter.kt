/*
 * Serializes an RmnNoteInput into request JSON. The required property_id and note strings are
 * written every time, and the optional listing_id only when it is Present. Reading one back
 * throws, because this type only ever goes outward.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.RmnNoteInput

object RmnNoteInput_InputAdapter : com.apollographql.apollo3.api.Adapter<RmnNoteInput> {
  @Suppress("UNUSED_VARIABLE")
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RmnNoteInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RmnNoteInput) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    // An Absent listing_id leaves the key out, whereas Present(null) writes "listing_id": null.
    if (value.listing_id is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listing_id)
    }
    writer.name("note")
    StringAdapter.toJson(writer, customScalarAdapters, value.note)
  }
}
