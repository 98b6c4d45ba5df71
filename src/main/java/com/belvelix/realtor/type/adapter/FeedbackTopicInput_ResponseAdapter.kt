/*
 * Converts FeedbackTopicInput values to and from JSON strings: fromJson reads a string and
 * resolves it with safeValueOf, and toJson writes rawValue. FeedbackInput writes its required
 * topic field through this adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FeedbackTopicInput_ResponseAdapter : Adapter<com.belvelix.realtor.type.FeedbackTopicInput>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FeedbackTopicInput {
    // The !! makes a JSON null fail with a NullPointerException before safeValueOf runs.
    val rawValue = reader.nextString()!!
    return com.belvelix.realtor.type.FeedbackTopicInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FeedbackTopicInput
  ) {
    writer.value(value.rawValue)
  }
}
