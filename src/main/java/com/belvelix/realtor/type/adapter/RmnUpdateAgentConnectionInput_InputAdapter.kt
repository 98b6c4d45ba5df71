package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnUpdateAgentConnectionInput

/**
 * Writes a RmnUpdateAgentConnectionInput input object; absent optional fields are left out.
 */
object RmnUpdateAgentConnectionInput_InputAdapter : Adapter<RmnUpdateAgentConnectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RmnUpdateAgentConnectionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RmnUpdateAgentConnectionInput) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    RmnConnectionStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
  }
}
