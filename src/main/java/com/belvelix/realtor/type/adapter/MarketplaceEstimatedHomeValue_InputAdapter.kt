/*
 * Turns an estimated-home-value input into JSON fields for a request. Each of its two optional
 * integers is written only when it is present, the enclosing object's braces come from the caller,
 * and decoding is not supported.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.MarketplaceEstimatedHomeValue

/**
 * Writes a MarketplaceEstimatedHomeValue input object; absent optional fields are left out.
 */
object MarketplaceEstimatedHomeValue_InputAdapter : Adapter<MarketplaceEstimatedHomeValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketplaceEstimatedHomeValue {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MarketplaceEstimatedHomeValue) {
    // An Optional.Present holding null still writes "avm_home_value": null, whereas Absent omits
    // the key entirely.
    if (value.avm_home_value is Optional.Present) {
      writer.name("avm_home_value")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.avm_home_value)
    }
    // This check is independent of the first, so either field, both or neither may appear.
    if (value.user_home_value is Optional.Present) {
      writer.name("user_home_value")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.user_home_value)
    }
  }
}
