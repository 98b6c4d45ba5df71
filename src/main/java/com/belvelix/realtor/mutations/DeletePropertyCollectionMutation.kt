/*
 * Builds a GraphQL request that deletes a property collection and reads back whether it was
 * deleted. The runtime writes input through serializeVariables, sends the document with its name
 * or id, and decodes the reply through adapter() into Data, then into Property_collection_delete.
 * rootField exposes the same selection as a field tree for the runtime.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeletePropertyCollectionMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeletePropertyCollectionMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeletePropertyCollectionMutationSelections
import com.belvelix.realtor.type.PropertyCollectionDeleteInput

data class DeletePropertyCollectionMutation(
  val input: PropertyCollectionDeleteInput,
) : Mutation<DeletePropertyCollectionMutation.Data> {
  /**
   * obj() wraps the response adapter so it reads the reply object and its nested field into Data.
   */
  override fun adapter(): Adapter<Data> = DeletePropertyCollectionMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * The root field is named "data" and typed as the schema's Mutation type, and its selections
   * mirror the document's property_collection_delete { deleted }.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type,
    )
    .selections(selections = DeletePropertyCollectionMutationSelections.__root)
    .build()
  }

  /**
   * The variables adapter writes input for $input, which the document marks non-null.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeletePropertyCollectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * Null here means the server gave no result object; a present object always carries a non-null
   * deleted flag.
   */
  data class Data(
    /**
     * Delete a property collection
     */
    val property_collection_delete: Property_collection_delete?,
  ) : Mutation.Data

  data class Property_collection_delete(
    /**
     * Indicates collection was deleted
     */
    val deleted: Boolean,
  )

  companion object {
    /**
     * ${'$'} gives a literal $, which Kotlin would otherwise read as the start of a string
     * template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeletePropertyCollection(${'$'}input: PropertyCollectionDeleteInput!) { property_collection_delete(input: ${'$'}input) { deleted } }"

    const val OPERATION_ID: String =
        "35cb2cefe139934046ff6eae52956e105b1733eeb4f1f5aecd938744886c418c"

    /**
     * Starts with a capital D, matching "mutation DeletePropertyCollection" in the document.
     */
    const val OPERATION_NAME: String = "DeletePropertyCollection"
  }
}
