/*
 * Turns CommuteTransportationType into its rawValue string and back through safeValueOf.
 * CommuteFilter_InputAdapter writes transportation_type with it after nullable() and present()
 * have handled the Optional and null cases.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CommuteTransportationType

object CommuteTransportationType_ResponseAdapter : Adapter<CommuteTransportationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommuteTransportationType {
    val __typename = reader.nextString()!!
    return CommuteTransportationType.safeValueOf(__typename)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommuteTransportationType
  ) {
    // Writes only the string, because the enclosing key is written by the caller.
    writer.value(value.rawValue)
  }
}
