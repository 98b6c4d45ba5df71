/*
 * Serializes a SellerHomeValue into an object the caller has already opened. It always writes two
 * integer keys.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.SellerHomeValue

/**
 * Writes a SellerHomeValue input object; absent optional fields are left out.
 */
object SellerHomeValue_InputAdapter : Adapter<SellerHomeValue> {
  /**
   * Reading this input type is not supported and always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SellerHomeValue {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SellerHomeValue) {
    // IntAdapter takes non-null Ints, so both keys are always written as numbers. For example,
    // 350000 and 0 give "est_home_value": 350000 and "user_home_value": 0.
    writer.name("est_home_value")
    IntAdapter.toJson(writer, customScalarAdapters, value.est_home_value)
    writer.name("user_home_value")
    IntAdapter.toJson(writer, customScalarAdapters, value.user_home_value)
  }
}
