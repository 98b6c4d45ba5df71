/*
 * Reads a CtaKind from a JSON string through CtaKind.safeValueOf and writes it back as its
 * rawValue string.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.CtaKind

object CtaKind_ResponseAdapter : Adapter<CtaKind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CtaKind {
    val rawValue = reader.nextString()!!
    return CtaKind.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CtaKind) {
    // Only rawValue is written, so the JSON form is whatever that property holds; the Kotlin
    // constant's name is not used.
    writer.value(value.rawValue)
  }
}
