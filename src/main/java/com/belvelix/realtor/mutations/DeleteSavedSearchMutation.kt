/*
 * Sends the deleteSavedSearch GraphQL mutation with one required SavedSearchDeleteInput and reads
 * back two lists of saved searches. The runtime identifies the operation through id, document and
 * name, and writes the input through the generated variables adapter in serializeVariables. It
 * then parses the response through adapter and rootField into Data, whose result object may be
 * null.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeleteSavedSearchMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeleteSavedSearchMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeleteSavedSearchMutationSelections
import com.belvelix.realtor.type.SavedSearchDeleteInput

data class DeleteSavedSearchMutation(
  val mutation: SavedSearchDeleteInput,
) : Mutation<DeleteSavedSearchMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // The adapter reads the mutation property and writes it as the $mutation variable declared in
    // OPERATION_DOCUMENT.
    DeleteSavedSearchMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteSavedSearchMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  ).selections(DeleteSavedSearchMutationSelections.__root).build()

  /**
   * Nullable, so Data can hold a response where user_saved_search_delete is null.
   */
  data class Data(
    val user_saved_search_delete: User_saved_search_delete?,
  ) : Mutation.Data

  /**
   * Splits the outcome into saved searches that were deleted and those that were not; either list,
   * and any entry in it, may be null.
   */
  data class User_saved_search_delete(
    val deleted_saved_searches: List<String?>?,
    val unsuccessful_deleted_saved_searches: List<String?>?,
  )

  companion object {
    const val OPERATION_ID: String =
        "7c471311c17a2da7869747ad92411ff204925f0704fb85b66bc6e59b9e31276c"

    /**
     * The document declares $mutation and passes it to the field's input argument, matching the
     * Kotlin property name mutation rather than input.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteSavedSearch(\$mutation: SavedSearchDeleteInput!) { user_saved_search_delete(input: \$mutation) { deleted_saved_searches unsuccessful_deleted_saved_searches } }"

    const val OPERATION_NAME: String = "deleteSavedSearch"
  }
}
