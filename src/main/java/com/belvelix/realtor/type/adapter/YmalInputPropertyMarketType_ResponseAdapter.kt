/*
 * Maps YmalInputPropertyMarketType to and from its GraphQL string. Reading takes the next JSON
 * string and passes it to safeValueOf, and writing emits rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.YmalInputPropertyMarketType

object YmalInputPropertyMarketType_ResponseAdapter : Adapter<YmalInputPropertyMarketType> {
  /**
   * The !! throws if the JSON value is null. Nullable fields reach this adapter only through a
   * nullable() wrapper, as the consent input adapter does.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      YmalInputPropertyMarketType = YmalInputPropertyMarketType.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: YmalInputPropertyMarketType
  ) {
    writer.value(value.rawValue)
  }
}
