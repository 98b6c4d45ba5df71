/*
 * Writes the fees-and-terms rentals input: a required listing_alias and an optional property_id
 * that is emitted only when Present. Parsing is rejected.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.RentalsZillowFeesAndTermsInput

/**
 * Writes a RentalsZillowFeesAndTermsInput input object; absent optional fields are left out.
 */
object RentalsZillowFeesAndTermsInput_InputAdapter : Adapter<RentalsZillowFeesAndTermsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsZillowFeesAndTermsInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RentalsZillowFeesAndTermsInput) {
    // This key is always written, and always first.
    writer.name("listing_alias")
    StringAdapter.toJson(writer, customScalarAdapters, value.listing_alias)
    // present() wraps the non-null StringAdapter here, not NullableStringAdapter, so a Present
    // property_id must hold a real string. Only Absent leaves the key out.
    if (value.property_id is Optional.Present) {
      writer.name("property_id")
      StringAdapter.present().toJson(writer, customScalarAdapters, value.property_id)
    }
  }
}
