/*
 * Writes the submit-feedback mutation's input variable by delegating the object to its feedback
 * input adapter; reading is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitFeedbackMutation
import com.belvelix.realtor.type.adapter.FeedbackInput_InputAdapter

/**
 * Writes the variables of SubmitFeedbackMutation; absent optional variables are left out.
 */
object SubmitFeedbackMutation_VariablesAdapter : Adapter<SubmitFeedbackMutation> {
  /**
   * Always throws IllegalStateException; there is no read path for variables.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitFeedbackMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitFeedbackMutation) {
    // obj() wraps the feedback adapter so that its fields are written inside braces after this
    // name.
    writer.name("input")
    FeedbackInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
