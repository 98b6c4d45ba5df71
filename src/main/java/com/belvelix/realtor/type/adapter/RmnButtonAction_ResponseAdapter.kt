/*
 * Reads and writes RmnButtonAction as one JSON string, with safeValueOf on the way in and rawValue
 * on the way out.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RmnButtonAction

object RmnButtonAction_ResponseAdapter : Adapter<RmnButtonAction> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RmnButtonAction = RmnButtonAction.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RmnButtonAction,
  ) {
    // Writing rawValue keeps the output in the same string form that fromJson hands to
    // safeValueOf.
    writer.value(value.rawValue)
  }
}
