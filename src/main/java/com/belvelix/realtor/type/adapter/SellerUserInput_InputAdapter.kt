/*
 * Serializes a SellerUserInput into an object the caller has already opened. Both fields are
 * optional, so the output can hold zero, one or two keys.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SellerUserInput

/**
 * Writes a SellerUserInput input object; absent optional fields are left out.
 */
object SellerUserInput_InputAdapter : Adapter<SellerUserInput> {
  /**
   * Input objects are only written, so reading one always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerUserInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SellerUserInput) {
    // Absent skips the key, Present(null) writes "visitor_id": null, and Present("v1") writes
    // "visitor_id": "v1". session_id below follows the same rule.
    if (value.visitor_id is Optional.Present) {
      writer.name("visitor_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.visitor_id)
    }
    if (value.session_id is Optional.Present) {
      writer.name("session_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.session_id)
    }
  }
}
