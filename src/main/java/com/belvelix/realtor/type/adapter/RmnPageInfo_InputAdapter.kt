/*
 * Writes RmnPageInfo as an input object with the optional integer fields limit and offset, and
 * refuses to read it. RmnCustomerSharedCollectionsInput_InputAdapter uses it, wrapped in obj() and
 * nullable(), for page_info and listings_page_info.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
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
    // Only Present fields are written, and NullableIntAdapter writes Present(null) as a JSON null,
    // so limit Present(20) with offset Absent gives just "limit": 20.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    if (value.offset is Optional.Present) {
      writer.name("offset")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.offset)
    }
  }
}
