/*
 * Serializes the mortgage-flags input, whose only field is the optional boolean
 * apply_veterans_benefits, and refuses deserialization.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MortgageFlags

/**
 * Writes a MortgageFlags input object; absent optional fields are left out.
 */
object MortgageFlags_InputAdapter : Adapter<MortgageFlags> {
  /**
   * The IllegalStateException marks this adapter as write-only for request variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MortgageFlags {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MortgageFlags) {
    // There are three outcomes: Absent writes nothing, Present(true) or Present(false) writes the
    // boolean, and Present(null) writes JSON null through NullableBooleanAdapter.
    if (value.apply_veterans_benefits is Optional.Present) {
      writer.name("apply_veterans_benefits")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.apply_veterans_benefits)
    }
  }
}
