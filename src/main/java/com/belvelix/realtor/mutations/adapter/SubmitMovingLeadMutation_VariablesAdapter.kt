/*
 * Writes the moving-lead mutation's single input variable, which may be null, through its input
 * adapter; parsing is refused.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitMovingLeadMutation
import com.belvelix.realtor.type.adapter.MovingLeadSubmissionInput_InputAdapter

/**
 * Writes the variables of SubmitMovingLeadMutation; absent optional variables are left out.
 */
object SubmitMovingLeadMutation_VariablesAdapter : Adapter<SubmitMovingLeadMutation> {
  /**
   * Throws IllegalStateException on every call because variables only flow outward.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitMovingLeadMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitMovingLeadMutation) {
    writer.name("input")
    // With nullable(), a null input is still written as "input": null rather than left out; a
    // non-null one is written as a full object.
    MovingLeadSubmissionInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.input)
  }
}
