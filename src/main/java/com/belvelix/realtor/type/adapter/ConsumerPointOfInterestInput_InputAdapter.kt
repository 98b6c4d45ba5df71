/*
 * Writes a ConsumerPointOfInterestInput as request fields and refuses to decode one. All five keys
 * are optional strings. An instance whose fields are all Optional.Absent therefore produces no
 * keys, leaving an empty object once the caller's obj() wrapper adds the braces.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ConsumerPointOfInterestInput

object ConsumerPointOfInterestInput_InputAdapter : Adapter<ConsumerPointOfInterestInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConsumerPointOfInterestInput {
    // Reading is refused because this type is only ever written into requests.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      ConsumerPointOfInterestInput) {
    if (value.category is Optional.Present) {
      writer.name("category")
      // Example: category = Optional.Present(null) writes "category": null, whereas
      // Optional.Absent skips both the name and the value. Every other key in this method follows
      // the same rule.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.category)
    }

    if (value.state_code is Optional.Present) {
      writer.name("state_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state_code)
    }

    if (value.postal_code is Optional.Present) {
      writer.name("postal_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postal_code)
    }

    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }

    if (value.line1 is Optional.Present) {
      writer.name("line1")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.line1)
    }
  }
}
