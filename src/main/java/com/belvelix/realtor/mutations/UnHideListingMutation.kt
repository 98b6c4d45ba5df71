/*
 * Un-hides a listing through an Apollo GraphQL mutation and reports whether the hidden-property
 * record was deleted. The HiddenPropertyInput is written as the non-null $input variable by
 * serializeVariables. The document from the companion object calls hidden_property_delete. Its
 * reply is parsed by adapter() into Data according to the selections attached in rootField.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UnHideListingMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UnHideListingMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UnHideListingMutationSelections
import com.belvelix.realtor.type.HiddenPropertyInput

data class UnHideListingMutation(
  val input: HiddenPropertyInput
) : Mutation<UnHideListingMutation.Data> {
  /**
   * Both the payload and its deleted flag are nullable, so callers must handle three outcomes: no
   * payload, an unknown result, or an explicit true or false.
   */
  data class Data(
    val hidden_property_delete: Hidden_property_delete?
  ) : Mutation.Data

  data class Hidden_property_delete(
    val deleted: Boolean?
  )

  override fun adapter(): Adapter<Data> = UnHideListingMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The selection tree attached to the "data" root field mirrors the document's single deleted
   * field.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type).selections(UnHideListingMutationSelections.__root).build()

  /**
   * Only the input property is written, using the generated variables adapter.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = UnHideListingMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  companion object {
    const val OPERATION_ID: String = "f948566872890ec046d11a584144f3b6922d1498e021046afa8bda38a83b6841"

    // ${'$'} keeps $input as literal GraphQL variable syntax instead of a Kotlin template.
    val OPERATION_DOCUMENT: String
      get() = "mutation unHideListing(${'$'}input: HiddenPropertyInput!) { hidden_property_delete(input: ${'$'}input) { deleted } }"

    const val OPERATION_NAME: String = "unHideListing"
  }
}
