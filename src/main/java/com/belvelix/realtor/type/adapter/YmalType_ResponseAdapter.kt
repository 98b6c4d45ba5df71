/*
 * Maps YmalType to and from its GraphQL string, using safeValueOf when reading and rawValue when
 * writing.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.YmalType

object YmalType_ResponseAdapter : Adapter<YmalType> {
  /**
   * The !! throws on a JSON null, so nullable uses wrap this adapter in nullable().
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      YmalType = YmalType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YmalType
  ) {
    writer.value(value.rawValue)
  }
}
