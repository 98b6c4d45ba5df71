/*
 * Serializes a HiddenPropertyInput as a required property id and status; reading one back throws
 * IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.HiddenPropertyInput

/**
 * Writes a HiddenPropertyInput input object; absent optional fields are left out.
 */
object HiddenPropertyInput_InputAdapter : Adapter<HiddenPropertyInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HiddenPropertyInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys are always written. The status is passed to HiddenPropertyStatus_ResponseAdapter
   * rather than a string adapter, so its wire form is whatever that adapter writes.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: HiddenPropertyInput) {
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
    writer.name("status")
    HiddenPropertyStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
