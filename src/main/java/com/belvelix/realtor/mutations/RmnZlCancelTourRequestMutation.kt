/*
 * Wraps one GraphQL mutation that cancels a tour request as an Apollo Mutation. The instance
 * carries the single input variable, serializeVariables writes it out through the variables
 * adapter, and adapter() parses the reply into Data, whose one field holds a success flag. The id,
 * name and document all come from the companion object, and rootField repeats the same selection
 * set in structured form.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.RmnZlCancelTourRequestMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.RmnZlCancelTourRequestMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.RmnZlCancelTourRequestMutationSelections
import com.belvelix.realtor.type.RmnCancelTourRequestInput

data class RmnZlCancelTourRequestMutation(
  val input: RmnCancelTourRequestInput,
) : Mutation<RmnZlCancelTourRequestMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passes the whole mutation object rather than input alone, so the adapter reads each variable
   * from this instance's properties.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    RmnZlCancelTourRequestMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      RmnZlCancelTourRequestMutation_ResponseAdapter.Data.obj()

  /**
   * The root is named data and typed as the schema's Mutation type, and its selections must list
   * the same fields that OPERATION_DOCUMENT requests.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  ).selections(RmnZlCancelTourRequestMutationSelections.__root).build()

  data class Data(
    val rmn_zl_cancel_tour_request: Rmn_zl_cancel_tour_request,
  ) : Mutation.Data

  data class Rmn_zl_cancel_tour_request(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "cc03d8138fb9713676179b8e689a53e437e201db4b8c06854e881f06a93d72eb"

    const val OPERATION_NAME: String = "RmnZlCancelTourRequest"

    /**
     * ${'$'} yields a literal dollar sign, so the text reads $input rather than a Kotlin template;
     * the getter rebuilds the string on each access.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation RmnZlCancelTourRequest(${'$'}input: RmnCancelTourRequestInput!) { rmn_zl_cancel_tour_request(input: ${'$'}input) { success } }"
  }
}
