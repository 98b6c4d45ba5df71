/*
 * Writes the lead-submission mutation's three variables in a fixed order: an optional lead input,
 * a required YMAL input object and a required boolean flag. Each object goes through its own input
 * adapter.
 */
package com.belvelix.realtor.mutations.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.SubmitLeadYMALMutation
import com.belvelix.realtor.type.adapter.LeadSubmissionInput_InputAdapter
import com.belvelix.realtor.type.adapter.YMALInput_InputAdapter

/**
 * Writes the variables of SubmitLeadYMALMutation; a null leadSubmissionInput is sent as null.
 */
object SubmitLeadYMALMutation_VariablesAdapter : Adapter<SubmitLeadYMALMutation> {
  /**
   * Reading variables is not supported; this always throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitLeadYMALMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SubmitLeadYMALMutation) {
    writer.name("leadSubmissionInput")
    // nullable() outputs "leadSubmissionInput": null when no lead is given, so the key is never
    // omitted.
    LeadSubmissionInput_InputAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.leadSubmissionInput)
    writer.name("ymalInput")
    // No nullable() wrapper here: ymalInput is required and always written as an object.
    YMALInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.ymalInput)
    writer.name("includeYMAL")
    // The flag is written as a plain JSON boolean, true or false.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeYMAL)
  }
}
