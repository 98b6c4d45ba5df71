/*
 * Serializes the agent-info input for a GraphQL request. Only toJson does any work: it writes the
 * optional name field into a JSON object the caller has already opened, and fromJson refuses to
 * parse.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MarketplaceAgentInfo

/**
 * Writes a MarketplaceAgentInfo input object; absent optional fields are left out.
 */
object MarketplaceAgentInfo_InputAdapter : Adapter<MarketplaceAgentInfo> {
  /**
   * Input objects only travel from client to server, so reading one back always throws
   * IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketplaceAgentInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarketplaceAgentInfo) {
    if (value.name is Optional.Present) {
      writer.name("name")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
    }
  }
}
