/*
 * Serializes a RateInput as a required integer term and a required double rate, always both.
 * fromJson throws.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.RateInput

/**
 * Writes a RateInput input object; absent optional fields are left out.
 */
object RateInput_InputAdapter : Adapter<RateInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RateInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * IntAdapter and DoubleAdapter write plain JSON numbers, so term 30 with rate 6.5 becomes
   * "term": 30, "rate": 6.5 inside the caller's object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RateInput) {
    writer.name("term")
    IntAdapter.toJson(writer, customScalarAdapters, value.term)
    writer.name("rate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rate)
  }
}
