/*
 * Maps a TransportationType to its rawValue string when writing and through safeValueOf when
 * reading, with no enclosing object.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.TransportationType

public object TransportationType_ResponseAdapter : Adapter<TransportationType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TransportationType {
    // A null from nextString throws at !! rather than reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return TransportationType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TransportationType,
  ) {
    // Only the value is written here; the key comes from the caller.
    writer.value(value.rawValue)
  }
}
