package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ConsumerProfileHomeAddressInput

/**
 * Used for ConsumerProfileUpdateInput.home_address. All five fields are optional, so an address
 * with none set writes no fields.
 */
object ConsumerProfileHomeAddressInput_InputAdapter : Adapter<ConsumerProfileHomeAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConsumerProfileHomeAddressInput {
    // Never valid on the response side; only toJson is meant to be called.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      ConsumerProfileHomeAddressInput) {
    if (value.line1 is Optional.Present) {
      writer.v0("line1")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.line1)
    }

    if (value.city is Optional.Present) {
      writer.v0("city")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.city)
    }

    if (value.state_code is Optional.Present) {
      writer.v0("state_code")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.state_code)
    }

    if (value.postal_code is Optional.Present) {
      writer.v0("postal_code")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.postal_code)
    }

    // Anything not wrapped in Optional.Present is skipped without writing its name or a value.
    if (value.country is Optional.Present) {
      writer.v0("country")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.country)
    }
  }
}
