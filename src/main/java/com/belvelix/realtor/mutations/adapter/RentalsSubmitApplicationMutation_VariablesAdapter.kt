/*
 * Serializes RentalsSubmitApplicationMutation's variables as one input field whose body is the
 * rental application submission object.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.RentalsSubmitApplicationMutation
import com.belvelix.realtor.type.adapter.RentalsApplicationSubmissionInput_InputAdapter

/**
 * Writes the variables of RentalsSubmitApplicationMutation; absent optional variables are left out.
 */
object RentalsSubmitApplicationMutation_VariablesAdapter : Adapter<RentalsSubmitApplicationMutation> {
  /**
   * Always fails, because variables are written and never read back.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RentalsSubmitApplicationMutation {
    throw IllegalStateException("Input type used in output position")
  }

  /**
   * Only the key and its nested object are written here; obj() supplies the braces around the
   * submission's fields.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RentalsSubmitApplicationMutation) {
    writer.name("input")
    RentalsApplicationSubmissionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
