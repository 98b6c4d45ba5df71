/*
 * Writes a LoanInput into request JSON. The price, down_payment and rate fields are required and
 * are always emitted. loan_type is Optional and is written only when Present. The rate field is
 * encoded as a nested JSON object by RateInput_InputAdapter.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.belvelix.realtor.type.LoanInput

object LoanInput_InputAdapter : Adapter<LoanInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoanInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LoanInput
  ) {
    // price and down_payment are plain Ints, so they are written unconditionally, with no Optional
    // check.
    writer.name("price")
    IntAdapter.toJson(writer, customScalarAdapters, value.price)

    writer.name("down_payment")
    IntAdapter.toJson(writer, customScalarAdapters, value.down_payment)

    if(value.loan_type is Optional.Present) {
      writer.name("loan_type")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.loan_type)
    }

    // obj() wraps RateInput_InputAdapter in beginObject/endObject, so rate becomes a nested object
    // rather than loose fields.
    writer.name("rate")
    RateInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.rate)
  }
}
