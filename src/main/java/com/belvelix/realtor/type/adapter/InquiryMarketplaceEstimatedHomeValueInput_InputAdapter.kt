/*
 * Writes the estimated home value input as JSON with two optional integer fields and throws if
 * asked to read. Each key appears only when its Optional is Present: Present(null) for
 * avm_home_value emits "avm_home_value": null, whereas Absent omits the key, so a value with both
 * fields Absent becomes an empty object.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.InquiryMarketplaceEstimatedHomeValueInput

object InquiryMarketplaceEstimatedHomeValueInput_InputAdapter :
    Adapter<InquiryMarketplaceEstimatedHomeValueInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InquiryMarketplaceEstimatedHomeValueInput = throw
      IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InquiryMarketplaceEstimatedHomeValueInput,
  ) {
    // The check guards the name and the value together, because a name written with no value after
    // it would leave the JSON malformed.
    if (value.avm_home_value is Optional.Present) {
      writer.name("avm_home_value")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.avm_home_value)
    }

    if (value.user_home_value is Optional.Present) {
      writer.name("user_home_value")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.user_home_value)
    }
  }
}
