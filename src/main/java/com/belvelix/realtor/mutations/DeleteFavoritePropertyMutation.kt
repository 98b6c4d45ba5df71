/*
 * Builds a GraphQL request that deletes a saved property and reads back whether it was deleted.
 * The runtime writes input through serializeVariables, sends the document, and decodes the nested
 * reply through adapter() into Data, then into User_saved_property_delete. rootField supplies the
 * same two-level field tree for features that walk the selection, such as caching.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeleteFavoritePropertyMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeleteFavoritePropertyMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeleteFavoritePropertyMutationSelections
import com.belvelix.realtor.type.SavedPropertyDeleteInput

data class DeleteFavoritePropertyMutation(
  val input: SavedPropertyDeleteInput,
) : Mutation<DeleteFavoritePropertyMutation.Data> {
  /**
   * obj() wraps the response adapter so it decodes the whole reply object, nested field included.
   */
  override fun adapter(): Adapter<Data> = DeleteFavoritePropertyMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type,
    )
    .selections(selections = DeleteFavoritePropertyMutationSelections.__root)
    .build()
  }

  /**
   * The variables adapter writes input as the non-null $input that the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteFavoritePropertyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The outer object is nullable while deleted is not, so a caller first checks for null and then
   * reads deleted: a null object means no result, while an object with deleted false is an
   * explicit answer.
   */
  data class Data(
    /**
     * Delete saved property.
     */
    val user_saved_property_delete: User_saved_property_delete?,
  ) : Mutation.Data

  data class User_saved_property_delete(
    /**
     * Indicates Property was deleted
     */
    val deleted: Boolean,
  )

  companion object {
    /**
     * ${'$'} gives a literal $ in the text, since a bare $ opens a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteFavoriteProperty(${'$'}input: SavedPropertyDeleteInput!) { user_saved_property_delete(input: ${'$'}input) { deleted } }"

    const val OPERATION_ID: String =
        "973f7f04b4efb1b44903a061ccad46852b39d5619a393377b8c518f3216933ad"

    /**
     * Matches the name after "mutation" in the document.
     */
    const val OPERATION_NAME: String = "deleteFavoriteProperty"
  }
}
