/*
 * Maps LanguagesFilterCriteriaInput to and from a single JSON string. Unlike the input adapters
 * here, it supports both reading and writing.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.LanguagesFilterCriteriaInput

object LanguagesFilterCriteriaInput_ResponseAdapter : Adapter<LanguagesFilterCriteriaInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LanguagesFilterCriteriaInput = LanguagesFilterCriteriaInput.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LanguagesFilterCriteriaInput
  ) {
    // Writes rawValue as a plain JSON string. On the reading side, fromJson expects a non-null
    // string and throws on JSON null because of !!.
    writer.value(value.rawValue)
  }
}
