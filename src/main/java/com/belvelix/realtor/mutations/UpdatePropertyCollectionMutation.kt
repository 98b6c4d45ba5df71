/*
 * Describes the GraphQL mutation that updates a property collection, following the same pattern as
 * the other operation classes. The input is serialized as the $input variable and sent with
 * OPERATION_DOCUMENT. The property_collection_update object in the reply is parsed into Data,
 * which carries the collection's id, name, saved property ids, timestamps and deleted flag.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdatePropertyCollectionMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdatePropertyCollectionMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdatePropertyCollectionMutationSelections
import com.belvelix.realtor.type.PropertyCollectionUpdateInput
import java.util.Date

data class UpdatePropertyCollectionMutation(
  val input: PropertyCollectionUpdateInput,
) : Mutation<UpdatePropertyCollectionMutation.Data> {
  override fun adapter(): Adapter<Data> =
      UpdatePropertyCollectionMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField =
      CompiledField.Builder(
          name = "data",
          type = com.belvelix.realtor.type.Mutation.type
      ).selections(UpdatePropertyCollectionMutationSelections.__root).build()

  /**
   * customScalarAdapters is passed through so that any custom scalar inside the input is written
   * with the client's registered adapters.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit =
      UpdatePropertyCollectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val property_collection_update: Property_collection_update?,
  ) : Mutation.Data

  /**
   * Field names and order mirror the selection set in OPERATION_DOCUMENT. Only the two dates are
   * nullable, and their Date type depends on a custom scalar mapping, since GraphQL has no
   * built-in date type.
   */
  data class Property_collection_update(
    val saved_property_ids: List<String>,
    val collection_name: String,
    val created_date: Date?,
    val updated_date: Date?,
    val id: String,
    val deleted: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "7c7dc3a2b385212093dc53bcf13f9d5c5e2bac07f4f1e5c9b8fa932d6f3c15ee"

    /**
     * This matches the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = """UpdatePropertyCollection"""

    val OPERATION_DOCUMENT: String =
        "mutation UpdatePropertyCollection(${'$'}input: PropertyCollectionUpdateInput!) { property_collection_update(input: ${'$'}input) { saved_property_ids collection_name created_date updated_date id deleted } }"
  }
}
