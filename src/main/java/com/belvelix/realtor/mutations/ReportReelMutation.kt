/*
 * Describes the GraphQL mutation that reports a reel. The input is written by the variables
 * adapter, and the response adapter reads the reply into Data holding one Report_reel. The id,
 * name and query text in the companion must match the field shape of the response classes.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.ReportReelMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.ReportReelMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.ReportReelMutationSelections
import com.belvelix.realtor.type.ReelsReportReelInput

data class ReportReelMutation(
  val input: ReelsReportReelInput
) : Mutation<ReportReelMutation.Data> {
  override fun adapter(): Adapter<Data> = ReportReelMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data", typed as the schema's Mutation type, and carries the generated
   * selections for reading the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.belvelix.realtor.type.Mutation.type).selections(ReportReelMutationSelections.__root).build()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ReportReelMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val report_reel: Report_reel
  ) : Mutation.Data

  /**
   * Both flags are non-null Booleans read from the response, so parsing fails if the server omits
   * either one.
   */
  data class Report_reel(
    val success: Boolean,
    val already_reported: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "d6c79efdd26e7fa79d3a6e12e53f85be1928751cbe566d0f2378faf2d3fe3e10"

    val OPERATION_DOCUMENT: String
      get() = "mutation ReportReel(${'$'}input: ReelsReportReelInput!) { report_reel(input: ${'$'}input) { success already_reported } }"

    const val OPERATION_NAME: String = "ReportReel"
  }
}
