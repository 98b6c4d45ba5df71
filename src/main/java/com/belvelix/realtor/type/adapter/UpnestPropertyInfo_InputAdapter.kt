/*
 * Serializes a UpnestPropertyInfo into an object the caller has already opened. It always writes
 * two required strings, property_type and then property_id.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.UpnestPropertyInfo

/**
 * Writes a UpnestPropertyInfo input object; absent optional fields are left out.
 */
object UpnestPropertyInfo_InputAdapter : Adapter<UpnestPropertyInfo> {
  /**
   * Only serialization is supported; reading throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpnestPropertyInfo {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: UpnestPropertyInfo) {
    // Both fields go through the non-null StringAdapter, so each key is written on every call with
    // no presence check.
    writer.name("property_type")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_type)
    writer.name("property_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.property_id)
  }
}
