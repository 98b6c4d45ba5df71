/*
 * Sends a tour request as an Apollo GraphQL mutation and reads back whether it succeeded. The
 * single RmnRequestTourInput is written as the non-null $input variable by serializeVariables. The
 * operation is identified by the document text, id and name from the companion object. The reply
 * is parsed by adapter() into Data, shaped by the selections attached in rootField.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.SubmitTourRMNMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.SubmitTourRMNMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.SubmitTourRMNMutationSelections
import com.belvelix.realtor.type.RmnRequestTourInput

/**
 *  submits a request to schedule a tour
 */
data class SubmitTourRMNMutation(
  val input: RmnRequestTourInput
) : Mutation<SubmitTourRMNMutation.Data> {
  /**
   * The payload field is a non-nullable Kotlin type here, so every Data built by the response
   * adapter carries a result object.
   */
  data class Data(
    val rmn_zl_request_tour: Rmn_zl_request_tour
  ) : Mutation.Data

  /**
   * Only message may be null; success is always present in a parsed result.
   */
  data class Rmn_zl_request_tour(
    val success: Boolean,
    val message: String?
  )

  /**
   * obj() wraps the generated Data adapter so it reads the response as a whole JSON object.
   */
  override fun adapter(): Adapter<Data> = SubmitTourRMNMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed as the schema's Mutation type, with the generated
   * selection tree attached beneath it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type).selections(SubmitTourRMNMutationSelections.__root).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = SubmitTourRMNMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  companion object {
    const val OPERATION_ID: String = "9f79be216d2e90e8c118e4f05920c9488adf6a2f6c36c39d746ea6821d6bd4fd"

    // ${'$'} emits a literal dollar sign so Kotlin does not read $input as a string template.
    val OPERATION_DOCUMENT: String
      get() = "mutation submitTourRMN(${'$'}input: RmnRequestTourInput!) { rmn_zl_request_tour(input: ${'$'}input) { success message } }"

    const val OPERATION_NAME: String = "submitTourRMN"
  }
}
