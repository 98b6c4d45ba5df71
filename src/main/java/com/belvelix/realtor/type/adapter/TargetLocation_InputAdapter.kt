/*
 * Serializes a TargetLocation into an object the caller has already opened. It writes its single
 * coordinates key only when that field is present.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.TargetLocation

/**
 * Writes a TargetLocation input object; absent optional fields are left out.
 */
object TargetLocation_InputAdapter : Adapter<TargetLocation> {
  /**
   * Reading is not supported for input types and always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TargetLocation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: TargetLocation) {
    if (value.coordinates is Optional.Present) {
      writer.name("coordinates")
      // The adapter chain runs from the inside out: list() writes a JSON array of doubles,
      // nullable() allows a null list, and present() unwraps the Optional. Present(listOf(1.5,
      // 2.5)) writes [1.5, 2.5], and Present(null) writes null.
      DoubleAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.coordinates)
    }
  }
}
