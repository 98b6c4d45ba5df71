/*
 * Encodes LenderData into GraphQL request JSON, mixing nullable boolean and string fields with one
 * enum field. Every field is Optional and skipped when Absent. The enum field is written through
 * the shared CreditRange response adapter, wrapped for null and Optional handling. Decoding is not
 * supported and throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LenderData

object LenderData_InputAdapter : Adapter<LenderData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LenderData
      {
    // Reading this type from JSON is rejected, because it only ever appears in an input position.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LenderData
  ) {
    if(value.contact_is_ok is Optional.Present) {
      writer.name("contact_is_ok")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.contact_is_ok)
    }

    if(value.military is Optional.Present) {
      writer.name("military")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.military)
    }

    // The adapters are layered: present() unwraps the Optional, nullable() writes JSON null for a
    // null value, and otherwise CreditRange_ResponseAdapter writes the enum itself.
    if(value.credit_range is Optional.Present) {
      writer.name("credit_range")
      CreditRange_ResponseAdapter.nullable().present().toJson(writer, customScalarAdapters,
          value.credit_range)
    }

    if(value.lead_validation_id is Optional.Present) {
      writer.name("lead_validation_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lead_validation_id)
    }

    // This is the last field written, so a new field added below it will appear after
    // lce_migration in the output.
    if(value.lce_migration is Optional.Present) {
      writer.name("lce_migration")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.lce_migration)
    }
  }
}
