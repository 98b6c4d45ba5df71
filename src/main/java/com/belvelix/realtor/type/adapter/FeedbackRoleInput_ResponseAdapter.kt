/*
 * Converts FeedbackRoleInput values to and from JSON strings: fromJson reads a string and resolves
 * it with safeValueOf, and toJson writes rawValue. FeedbackInput writes its required role field
 * through this adapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FeedbackRoleInput_ResponseAdapter : Adapter<com.belvelix.realtor.type.FeedbackRoleInput>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      com.belvelix.realtor.type.FeedbackRoleInput {
    // The !! turns a JSON null into a NullPointerException instead of passing it to safeValueOf.
    val rawValue = reader.nextString()!!
    return com.belvelix.realtor.type.FeedbackRoleInput.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: com.belvelix.realtor.type.FeedbackRoleInput
  ) {
    writer.value(value.rawValue)
  }
}
