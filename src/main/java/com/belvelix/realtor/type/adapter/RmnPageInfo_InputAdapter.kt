package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnPageInfo

object RmnPageInfo_InputAdapter : Adapter<RmnPageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RmnPageInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RmnPageInfo,
  ) {
    if (value.limit is Optional.Present) {
      writer.s0("limit")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.s0("offset")
      Adapters.e(Adapters.k).toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
