/*
 * Writes a MonthlyCostsInput's two optional integer amounts, hoa_fees then home_insurance, into a
 * JSON object opened by the caller. Each is written only when present, and the read direction
 * throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MonthlyCostsInput

/**
 * Writes a MonthlyCostsInput input object; absent optional fields are left out.
 */
object MonthlyCostsInput_InputAdapter : Adapter<MonthlyCostsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MonthlyCostsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MonthlyCostsInput) {
    // For example, hoa_fees Present(250) with home_insurance Absent yields just "hoa_fees": 250
    // and no home_insurance key.
    if (value.hoa_fees is Optional.Present) {
      writer.name("hoa_fees")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.hoa_fees)
    }
    // A present null here is written as JSON null, which differs from leaving the key out.
    if (value.home_insurance is Optional.Present) {
      writer.name("home_insurance")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.home_insurance)
    }
  }
}
