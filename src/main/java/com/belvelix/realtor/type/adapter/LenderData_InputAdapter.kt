package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.LenderData

/**
 * All five lender fields are optional. Each one is written only when Present, so a fully Absent
 * LenderData serializes to no keys.
 */
object LenderData_InputAdapter : Adapter<LenderData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LenderData
      {
    // LenderData is never read from a response, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LenderData
  ) {
    if(value.contact_is_ok is Optional.Present) {
      writer.v0("contact_is_ok")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.contact_is_ok)
    }

    if(value.military is Optional.Present) {
      writer.v0("military")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.military)
    }

    // Unlike the boolean and string-like fields around it, credit_range goes through
    // CreditRange_ResponseAdapter.
    if(value.credit_range is Optional.Present) {
      writer.v0("credit_range")
      Adapters.e(Adapters.b(CreditRange_ResponseAdapter)).toJson(writer, customScalarAdapters,
          value.credit_range)
    }

    if(value.lead_validation_id is Optional.Present) {
      writer.v0("lead_validation_id")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.lead_validation_id)
    }

    if(value.lce_migration is Optional.Present) {
      writer.v0("lce_migration")
      Adapters.e(Adapters.l).toJson(writer, customScalarAdapters, value.lce_migration)
    }
  }
}
