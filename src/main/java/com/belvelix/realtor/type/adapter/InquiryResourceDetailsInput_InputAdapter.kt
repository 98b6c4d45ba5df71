/*
 * Writes inquiry resource details as JSON and throws on any attempt to read. Each of the five
 * optional fields is written only when Present. address nests another input object through obj(),
 * the three prices go through the nullable integer adapter, and listing_products is written as an
 * array of strings. Present(null) writes null, and Absent leaves the key out.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryResourceDetailsInput

object InquiryResourceDetailsInput_InputAdapter : Adapter<InquiryResourceDetailsInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryResourceDetailsInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryResourceDetailsInput,
  ) {
    if (value.address is Optional.Present) {
      writer.name("address")
      // nullable() wraps obj(), so a null address writes a plain null instead of opening and
      // closing an object.
      InquiryAddressDataInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
    
    if (value.listing_price is Optional.Present) {
      writer.name("listing_price")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.listing_price)
    }
    
    if (value.last_sold_price is Optional.Present) {
      writer.name("last_sold_price")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.last_sold_price)
    }
    
    if (value.avm_price is Optional.Present) {
      writer.name("avm_price")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.avm_price)
    }
    
    if (value.listing_products is Optional.Present) {
      writer.name("listing_products")
      // There are two levels of null here: nullable() lets the whole list be null, and
      // NullableStringAdapter lets single entries be null, so Present(listOf("a", null)) writes
      // ["a", null].
      NullableStringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.listing_products)
    }
  }
}
