/*
 * Describes one GraphQL mutation that submits a rental application. The instance holds the input,
 * and serializeVariables writes it out through the variables adapter. The response adapter parses
 * the reply JSON into the nested Data classes. The query text, id and name come from the companion
 * constants, so the document string and the response classes must keep the same field shape.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.RentalsSubmitApplicationMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.RentalsSubmitApplicationMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.RentalsSubmitApplicationMutationSelections
import com.belvelix.realtor.type.RentalsApplicationSubmissionInput
import com.belvelix.realtor.type.RentalsApplicationSubmissionResult

data class RentalsSubmitApplicationMutation(
  val input: RentalsApplicationSubmissionInput
) : Mutation<RentalsSubmitApplicationMutation.Data> {
  /**
   * obj() wraps the Data adapter so it reads a JSON object; field order and nullability are set in
   * the adapter.
   */
  override fun adapter(): Adapter<Data> = RentalsSubmitApplicationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      com.belvelix.realtor.type.Mutation.type).selections(RentalsSubmitApplicationMutationSelections.__root).build()


  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Passes this whole instance to the adapter, so the JSON variables come only from the input
   * property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RentalsSubmitApplicationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val rentals_submit_application: Rentals_submit_application
  ) : Mutation.Data

  data class Rentals_submit_application(
    val rentals_application_submission_response: Rentals_application_submission_response
  )

  /**
   * Only result is required; callers must handle redirect_url and lead both being null.
   */
  data class Rentals_application_submission_response(
    val result: RentalsApplicationSubmissionResult,
    val redirect_url: String?,
    val lead: Lead?
  )

  data class Lead(
    val id: String
  )

  companion object {
    const val OPERATION_ID: String =
        "ae108e985f3a936fb855decf0cc925f9890e68200544acc0a8cae113965d0d9c"

    /**
     * A getter, so the string is rebuilt on each read. Each ${'$'} yields a literal dollar sign,
     * and the same input variable feeds both the outer and the nested field.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RentalsSubmitApplication(${'$'}input: RentalsApplicationSubmissionInput!) { rentals_submit_application(input: ${'$'}input) { rentals_application_submission_response(input: ${'$'}input) { result redirect_url lead { id } } } }"

    const val OPERATION_NAME: String = "RentalsSubmitApplication"
  }
}
