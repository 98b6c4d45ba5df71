/*
 * Writes a SpotOfferUserData input object's fields to JSON; reading one is rejected.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SpotOfferUserData

internal object SpotOfferUserData_InputAdapter : Adapter<SpotOfferUserData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SpotOfferUserData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SpotOfferUserData,
  ) {
    // An absent session_id is left out of the JSON entirely, while a present one is written even
    // when its value is null, so "not sent" and "sent as null" stay distinct.
    if (value.session_id is Optional.Present) {
      writer.name("session_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.session_id)
    }
  }
}
