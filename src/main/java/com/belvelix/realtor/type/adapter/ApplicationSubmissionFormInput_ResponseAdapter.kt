/*
 * Turns ApplicationSubmissionFormInput values into and out of plain JSON strings. fromJson reads a
 * string and hands it to safeValueOf, and toJson writes the value's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ApplicationSubmissionFormInput

object ApplicationSubmissionFormInput_ResponseAdapter :
    Adapter<ApplicationSubmissionFormInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ApplicationSubmissionFormInput {
    // nextString is followed by !!, so a null in the response fails here unless the adapter is
    // wrapped in nullable().
    val rawValue = reader.nextString()!!
    return ApplicationSubmissionFormInput.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplicationSubmissionFormInput
  ) {
    writer.value(value.rawValue)
  }
}
