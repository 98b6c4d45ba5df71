package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RentalsApplicationEligibilityStatus

public object RentalsApplicationEligibilityStatus_ResponseAdapter :
    Adapter<RentalsApplicationEligibilityStatus> {
  /**
   * The !! throws NullPointerException when nextString returns null, so a JSON null field fails
   * here instead of reaching safeValueOf.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RentalsApplicationEligibilityStatus = RentalsApplicationEligibilityStatus.safeValueOf(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RentalsApplicationEligibilityStatus,
  ) {
    writer.value(value.rawValue)
  }
}
