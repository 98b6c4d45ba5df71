/*
 * Sends a request for a property tour as a GraphQL mutation and turns the reply into typed Kotlin
 * objects. The input passed to the constructor is the only variable, and the variables adapter
 * serializes it. The response adapter builds Data, whose single field gives a success flag and an
 * optional message. rootField and OPERATION_DOCUMENT describe the same selections, so a change to
 * one needs the same change to the other.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.RmnZlRequestTourMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.RmnZlRequestTourMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.RmnZlRequestTourMutationSelections
import com.belvelix.realtor.type.RmnRequestTourInput

data class RmnZlRequestTourMutation(
  val input: RmnRequestTourInput,
) : Mutation<RmnZlRequestTourMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Hands the adapter this instance, from which it takes input, so every variable needed by the
   * document must exist as a constructor property.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RmnZlRequestTourMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = RmnZlRequestTourMutation_ResponseAdapter.Data.obj()

  /**
   * Selections here cover success and message, the same two fields the document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  ).selections(RmnZlRequestTourMutationSelections.__root).build()

  data class Data(
    val rmn_zl_request_tour: Rmn_zl_request_tour,
  ) : Mutation.Data

  /**
   * message is nullable while success is not, so callers must handle a reply that has no text.
   */
  data class Rmn_zl_request_tour(
    val success: Boolean,
    val message: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "681dd07fd92bb7082be9624594c17f7a35a367f4dc8f08894de86eda31b2164a"

    const val OPERATION_NAME: String = "RmnZlRequestTour"

    /**
     * The input is declared non-null (RmnRequestTourInput!), which matches the constructor's
     * non-nullable input parameter.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RmnZlRequestTour(${'$'}input: RmnRequestTourInput!) { rmn_zl_request_tour(input: ${'$'}input) { success message } }"
  }
}
