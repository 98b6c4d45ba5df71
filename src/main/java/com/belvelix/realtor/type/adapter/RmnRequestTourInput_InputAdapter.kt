/*
 * Serializes an RmnRequestTourInput: the optional listing_id is emitted only when Present, while
 * property_id and tour_timeframe are always written. Only name/value pairs are written here, so
 * the caller must already have begun the JSON object.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.RmnRequestTourInput

object RmnRequestTourInput_InputAdapter : com.apollographql.apollo3.api.Adapter<RmnRequestTourInput> {
  @Suppress("UNUSED_VARIABLE")
  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): RmnRequestTourInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: RmnRequestTourInput) {
    if (value.listing_id is com.apollographql.apollo3.api.Optional.Present) {
      writer.name("listing_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.listing_id)
    }
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    writer.name("tour_timeframe")
    // The timeframe is written as its raw string through the enum-style adapter rather than as a
    // nested object. The adapter takes a non-null value, so this key can be neither left out nor
    // sent as null.
    RmnTourTimeframeInput_ResponseAdapter.toJson(writer, customScalarAdapters, value.tour_timeframe)
  }
}
