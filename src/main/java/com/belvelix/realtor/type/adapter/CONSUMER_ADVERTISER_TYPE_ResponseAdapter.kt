/*
 * Reads CONSUMER_ADVERTISER_TYPE from a JSON string with safeValueOf and writes it as rawValue.
 * CallData_InputAdapter uses it for the advertiser_type field.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CONSUMER_ADVERTISER_TYPE

object CONSUMER_ADVERTISER_TYPE_ResponseAdapter :
    Adapter<CONSUMER_ADVERTISER_TYPE> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CONSUMER_ADVERTISER_TYPE {
    // The !! rejects a JSON null, which is why CallData_InputAdapter wraps this object in
    // nullable() before use.
    val rawValue = reader.nextString()!!
    return CONSUMER_ADVERTISER_TYPE.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CONSUMER_ADVERTISER_TYPE
  ) {
    writer.value(value.rawValue)
  }
}
