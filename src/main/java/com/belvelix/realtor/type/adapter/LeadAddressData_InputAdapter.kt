/*
 * Serializes a LeadAddressData as the GraphQL input fields city, postal_code and state_code, each
 * a nullable string written only when it is Optional.Present. As with the other input adapters,
 * the caller opens and closes the object, and fromJson always throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LeadAddressData

object LeadAddressData_InputAdapter : Adapter<LeadAddressData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LeadAddressData
  ) {
    // Example: city = Present("Austin"), postal_code = Present(null), state_code = Absent writes
    // "city":"Austin","postal_code":null and no state_code key.
    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.city as Optional.Present))
    }
    if (value.postal_code is Optional.Present) {
      writer.name("postal_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.postal_code as Optional.Present))
    }
    if (value.state_code is Optional.Present) {
      writer.name("state_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          (value.state_code as Optional.Present))
    }
  }
}
