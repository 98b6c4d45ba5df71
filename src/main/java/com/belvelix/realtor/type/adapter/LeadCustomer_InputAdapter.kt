/*
 * Serializes a LeadCustomer input as the fields of a JSON object; reading one back always throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadCustomer

object LeadCustomer_InputAdapter : Adapter<LeadCustomer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeadCustomer {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LeadCustomer) {
    // advertiser_id, advertiser_name and selection_type are written on every call through the
    // non-null StringAdapter, so these three keys always appear, in this order, before any
    // optional ones.
    writer.name("advertiser_id")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.advertiser_id)
    writer.name("advertiser_name")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.advertiser_name)
    writer.name("selection_type")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.selection_type)
    // product_id and offer_url follow the Optional rule: Absent omits the key, Present(null)
    // writes null, and Present("x") writes "x".
    if (`value`.product_id is Optional.Present) {
      writer.name("product_id")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.product_id)
    }
    if (`value`.offer_url is Optional.Present) {
      writer.name("offer_url")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `value`.offer_url)
    }
  }
}
