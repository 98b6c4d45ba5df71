/*
 * Turns PostSubmitExperience into its rawValue string for JSON and rebuilds it from a read string
 * with safeValueOf, so the two must agree for a round trip.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.PostSubmitExperience

public object PostSubmitExperience_ResponseAdapter : Adapter<PostSubmitExperience> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PostSubmitExperience {
    // If nextString() yields null, the !! throws NullPointerException before any lookup happens.
    val `value` = reader.nextString()!!
    return PostSubmitExperience.safeValueOf(`value`)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostSubmitExperience,
  ) {
    writer.value(value.rawValue)
  }
}
