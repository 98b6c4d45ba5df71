/*
 * Reads and writes CommutePolygonType as a bare JSON string. CommuteFilter_InputAdapter wraps it
 * with nullable() and present() for polygon_type.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CommutePolygonType

object CommutePolygonType_ResponseAdapter : Adapter<CommutePolygonType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommutePolygonType {
    // Accepts only non-null input: the !! throws on null, and the string goes to safeValueOf for
    // conversion.
    val __typename = reader.nextString()!!
    return CommutePolygonType.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommutePolygonType
  ) {
    writer.value(value.rawValue)
  }
}
