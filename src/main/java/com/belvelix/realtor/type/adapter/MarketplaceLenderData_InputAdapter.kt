/*
 * Writes the lender-data input's single optional field, lead_validation_id, into an already opened
 * JSON object. When the field is Absent nothing is written at all, and the object stays empty.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MarketplaceLenderData

/**
 * Writes a MarketplaceLenderData input object; absent optional fields are left out.
 */
object MarketplaceLenderData_InputAdapter : Adapter<MarketplaceLenderData> {
  /**
   * Throws because this type is only ever written as a request argument.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketplaceLenderData {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarketplaceLenderData) {
    // present() unwraps the Optional.Present before NullableStringAdapter writes the string, so a
    // present null becomes JSON null.
    if (value.lead_validation_id is Optional.Present) {
      writer.name("lead_validation_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lead_validation_id)
    }
  }
}
