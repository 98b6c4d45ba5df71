/*
 * Serializes a SizeStrategy as its rawValue string and parses one by handing the read string to
 * safeValueOf.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SizeStrategy

public object SizeStrategy_ResponseAdapter : Adapter<SizeStrategy> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SizeStrategy {
    // The !! throws NullPointerException on a null result instead of passing null on to
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return SizeStrategy.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SizeStrategy,
  ) {
    // Writes only the string value, after the caller has written the key.
    writer.value(value.rawValue)
  }
}
