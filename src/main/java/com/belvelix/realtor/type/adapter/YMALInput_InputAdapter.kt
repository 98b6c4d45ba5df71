/*
 * Serializes a YMALInput into an object the caller has already opened. property_id is required and
 * always written first. Each of the other four keys is written only when its Optional is present,
 * and they come out in a fixed order: status, source_type, ymal_type, algorithm.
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
import com.belvelix.realtor.type.YMALInput

object YMALInput_InputAdapter : Adapter<YMALInput> {
  /**
   * Input objects are never read back, so this always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): YMALInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YMALInput
  ) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    // For status, ymal_type and algorithm, the named ResponseAdapter is wrapped in nullable() and
    // present(). Present(null) therefore writes an explicit null, and a present value is written
    // by that adapter.
    if (value.status is Optional.Present) {
      writer.name("status")
      HomeStatus_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.status)
    }
    // source_type is a plain nullable string: Absent omits it, and Present(null) writes null.
    if (value.source_type is Optional.Present) {
      writer.name("source_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.source_type)
    }
    if (value.ymal_type is Optional.Present) {
      writer.name("ymal_type")
      YmalType_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.ymal_type)
    }
    if (value.algorithm is Optional.Present) {
      writer.name("algorithm")
      YamlInputAlgorithm_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters, value.algorithm)
    }
  }
}
