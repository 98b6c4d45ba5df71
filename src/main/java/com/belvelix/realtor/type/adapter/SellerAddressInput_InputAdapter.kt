/*
 * Serializes a SellerAddressInput into an object the caller has already opened. Every field is a
 * required String, so all four keys are written on every call.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SellerAddressInput

/**
 * Writes a SellerAddressInput input object; absent optional fields are left out.
 */
object SellerAddressInput_InputAdapter : Adapter<SellerAddressInput> {
  /**
   * Only serialization is supported, so any attempt to read this type throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerAddressInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SellerAddressInput) {
    // Keys come out in a fixed order: line, city, state_code, postal_code. None of them is checked
    // for null or emptiness here.
    writer.name("line")
    StringAdapter.toJson(writer, customScalarAdapters, value.line)
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("state_code")
    StringAdapter.toJson(writer, customScalarAdapters, value.state_code)
    writer.name("postal_code")
    StringAdapter.toJson(writer, customScalarAdapters, value.postal_code)
  }
}
