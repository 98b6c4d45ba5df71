/*
 * Maps AlertMatch to and from a single JSON string, reading through safeValueOf and writing the
 * rawValue back.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.AlertMatch

object AlertMatch_ResponseAdapter : Adapter<AlertMatch> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertMatch {
    // Because of the !!, a JSON null throws here. Nullable fields must wrap this adapter with
    // nullable(), which consumes the null first.
    val rawValue = reader.nextString()!!
    return AlertMatch.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertMatch
  ) {
    writer.value(value.rawValue)
  }
}
