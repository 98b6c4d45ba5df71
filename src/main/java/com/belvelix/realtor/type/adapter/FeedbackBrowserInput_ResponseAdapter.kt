/*
 * Converts FeedbackBrowserInput values to and from JSON strings: fromJson reads a string and
 * resolves it with safeValueOf, and toJson writes rawValue. FeedbackInput's browser field is
 * encoded through this adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FeedbackBrowserInput_ResponseAdapter : Adapter<com.belvelix.realtor.type.FeedbackBrowserInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FeedbackBrowserInput {
    // The !! makes a JSON null fail with a NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return com.belvelix.realtor.type.FeedbackBrowserInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FeedbackBrowserInput
  ) {
    writer.value(value.rawValue)
  }
}
