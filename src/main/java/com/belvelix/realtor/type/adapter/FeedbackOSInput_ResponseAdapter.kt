/*
 * Converts FeedbackOSInput values to and from JSON strings: fromJson reads a string and resolves
 * it with safeValueOf, and toJson writes rawValue. FeedbackInput's os field is encoded through
 * this adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FeedbackOSInput_ResponseAdapter : Adapter<com.belvelix.realtor.type.FeedbackOSInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FeedbackOSInput {
    // A JSON null fails at the !! with a NullPointerException before safeValueOf is called.
    val rawValue = reader.nextString()!!
    return com.belvelix.realtor.type.FeedbackOSInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FeedbackOSInput
  ) {
    writer.value(value.rawValue)
  }
}
