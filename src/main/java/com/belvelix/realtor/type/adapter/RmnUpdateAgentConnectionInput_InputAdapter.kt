/*
 * Writes a RmnUpdateAgentConnectionInput as a required id string followed by its status. The
 * status is serialized by RmnConnectionStatus_ResponseAdapter from the same package, and parsing
 * throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnUpdateAgentConnectionInput

object RmnUpdateAgentConnectionInput_InputAdapter : Adapter<RmnUpdateAgentConnectionInput> {
  /**
   * Input objects are write-only here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnUpdateAgentConnectionInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Neither field is optional, so both keys always appear, id before status.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnUpdateAgentConnectionInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    RmnConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
