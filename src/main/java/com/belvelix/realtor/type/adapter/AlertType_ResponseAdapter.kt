/*
 * Reads AlertType from a JSON string via safeValueOf and writes it back as its rawValue.
 * AlertsCriteria_InputAdapter applies it to each element of the type list.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.AlertType

object AlertType_ResponseAdapter : Adapter<AlertType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertType {
    val rawValue = reader.nextString()!!
    return AlertType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertType
  ) {
    // Writing rawValue produces the same string form that fromJson reads and passes to
    // safeValueOf.
    writer.value(value.rawValue)
  }
}
