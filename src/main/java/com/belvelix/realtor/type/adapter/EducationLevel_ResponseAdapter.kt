/*
 * Converts EducationLevel values to and from JSON strings: fromJson reads a string and resolves it
 * through safeValueOf, and toJson writes the value's rawValue, so the two sides use the same
 * string form.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object EducationLevel_ResponseAdapter : Adapter<com.belvelix.realtor.type.EducationLevel> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.EducationLevel {
    // The !! makes a JSON null fail here with a NullPointerException before safeValueOf is
    // reached.
    val rawValue = reader.nextString()!!
    return com.belvelix.realtor.type.EducationLevel.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.EducationLevel
  ) {
    writer.value(value.rawValue)
  }
}
