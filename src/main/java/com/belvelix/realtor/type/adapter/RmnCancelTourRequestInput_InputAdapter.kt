/*
 * Writes a RmnCancelTourRequestInput, with the optional nullable listing_id first and the required
 * property_id after it. fromJson throws since the type is only ever sent.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.RmnCancelTourRequestInput

/**
 * Writes a RmnCancelTourRequestInput input object; absent optional fields are left out.
 */
object RmnCancelTourRequestInput_InputAdapter : Adapter<RmnCancelTourRequestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnCancelTourRequestInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnCancelTourRequestInput) {
    // When listing_id is Absent the output holds only property_id. For example, Present("L1")
    // gives "listing_id": "L1" followed by "property_id".
    if (value.listing_id is Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listing_id)
    }
    // This is written after the optional block whatever its outcome, so property_id is always
    // present.
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
  }
}
