/*
 * Writes a ConsumerProfileHomeAddressInput as request fields and refuses to decode one. Each of
 * the five string keys is sent only when its field is Optional.Present.
 * ConsumerProfileUpdateInput_InputAdapter reaches this adapter through obj(), so the surrounding
 * braces come from there.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.ConsumerProfileHomeAddressInput

object ConsumerProfileHomeAddressInput_InputAdapter : Adapter<ConsumerProfileHomeAddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConsumerProfileHomeAddressInput {
    // Decoding an input type is an error, so this throws instead of reading.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      ConsumerProfileHomeAddressInput) {
    // present() accepts only Optional.Present, so the is-check both skips absent fields and lets
    // the value be passed to it.
    if (value.line1 is Optional.Present) {
      writer.name("line1")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.line1)
    }

    if (value.city is Optional.Present) {
      writer.name("city")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.city)
    }

    if (value.state_code is Optional.Present) {
      writer.name("state_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.state_code)
    }

    if (value.postal_code is Optional.Present) {
      writer.name("postal_code")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.postal_code)
    }

    if (value.country is Optional.Present) {
      writer.name("country")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.country)
    }
  }
}
