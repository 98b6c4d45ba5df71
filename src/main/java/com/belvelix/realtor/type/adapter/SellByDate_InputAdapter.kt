/*
 * Serializes a SellByDate into an object the caller has already opened. Both fields are optional,
 * so a value whose two fields are Absent adds no keys at all.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.SellByDate

/**
 * Writes a SellByDate input object; absent optional fields are left out.
 */
object SellByDate_InputAdapter : Adapter<SellByDate> {
  /**
   * Reading is not supported for this input type and always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellByDate {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SellByDate) {
    // An Absent enum_value is skipped, while Present(null) still writes the key with a JSON null.
    if (value.enum_value is Optional.Present) {
      writer.name("enum_value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.enum_value)
    }
    // value.`value` is the field named value on the parameter that is also named value; it follows
    // the same Absent/Present rule as enum_value.
    if (value.`value` is Optional.Present) {
      writer.name("value")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.`value`)
    }
  }
}
