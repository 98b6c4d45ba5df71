/*
 * Serializes an ExperimentVariationInput as two required string fields; reading one back throws
 * IllegalStateException.
 */
package com.belvelix.realtor.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.belvelix.realtor.type.ExperimentVariationInput

/**
 * Writes a ExperimentVariationInput input object; absent optional fields are left out.
 */
object ExperimentVariationInput_InputAdapter : Adapter<ExperimentVariationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExperimentVariationInput {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Both keys are written on every call. Values ("x", "b") give
   * "experiment_name":"x","variation":"b" inside the caller's braces, and a JsonWriter needs each
   * name() before its value.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ExperimentVariationInput) {
    writer.name("experiment_name")
    StringAdapter.toJson(writer, customScalarAdapters, value.experiment_name)
    writer.name("variation")
    StringAdapter.toJson(writer, customScalarAdapters, value.variation)
  }
}
