/*
 * Maps RentalsApplicationSubmissionResult between the enum and its GraphQL string: fromJson passes
 * the next JSON string to safeValueOf, and toJson writes the constant's rawValue.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RentalsApplicationSubmissionResult

public object RentalsApplicationSubmissionResult_ResponseAdapter :
    Adapter<RentalsApplicationSubmissionResult> {
  /**
   * A JSON null here fails the !! with a NullPointerException before any enum lookup.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RentalsApplicationSubmissionResult = RentalsApplicationSubmissionResult.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsApplicationSubmissionResult,
  ) {
    writer.value(value.rawValue)
  }
}
