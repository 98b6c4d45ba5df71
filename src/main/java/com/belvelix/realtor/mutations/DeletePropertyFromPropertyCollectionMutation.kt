/*
 * Wraps the GraphQL mutation that removes a property from a property collection, so the Apollo
 * Kotlin runtime can send it and decode the reply. The runtime takes the request text, name and id
 * from the companion constants. It writes the single input value through the variables adapter and
 * turns the JSON reply into Data through the response adapter. rootField links the same selection
 * set to the schema's Mutation root type.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeletePropertyFromPropertyCollectionMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeletePropertyFromPropertyCollectionMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeletePropertyFromPropertyCollectionMutationSelections
import com.belvelix.realtor.type.PropertyCollectionPropertyDeleteInput

public data class DeletePropertyFromPropertyCollectionMutation(
  public val input: PropertyCollectionPropertyDeleteInput,
) : Mutation<DeletePropertyFromPropertyCollectionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Passing this whole instance lets the variables adapter write the input property as the $input
   * variable that OPERATION_DOCUMENT declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeletePropertyFromPropertyCollectionMutation_VariablesAdapter.toJson(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeletePropertyFromPropertyCollectionMutation_ResponseAdapter.Data.obj()

  /**
   * The selections under the "data" root must describe the same fields that OPERATION_DOCUMENT
   * requests, or field-level processing of the reply will not match what the server returns.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
        .selections(DeletePropertyFromPropertyCollectionMutationSelections.__root)
        .build()
  }

  /**
   * @param property_collection_property_delete delete a property from a property_collection.
   */
  public data class Data(
    public val property_collection_property_delete: Property_collection_property_delete?,
  ) : Mutation.Data

  /**
   * These fields mirror the selection list in OPERATION_DOCUMENT, so a field added here also has
   * to be requested there. Both dates are nullable, but the id list and flags are not.
   */
  public data class Property_collection_property_delete(
    public val saved_property_ids: kotlin.collections.List<kotlin.String>,
    public val id: kotlin.String,
    /**
     * flag indicating if property was deleted. true or false
     */
    public val deleted: kotlin.Boolean,
    /**
     * name of the collection
     */
    public val collection_name: kotlin.String,
    /**
     * date collection was created
     */
    public val created_date: java.util.Date?,
    /**
     * date collection was updated
     */
    public val updated_date: java.util.Date?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "60b8629ce4b2e9aa86a0d4ce85cc753b020c98f610bae900f6ca37f2c9a27db8"

    public const val OPERATION_NAME: String = "DeletePropertyFromPropertyCollection"

    /**
     * The ${'$'} template yields a literal dollar sign, giving the text "$input". The variable is
     * declared non-null with "!", which matches the non-null input property.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation DeletePropertyFromPropertyCollection(${'$'}input: PropertyCollectionPropertyDeleteInput!) { property_collection_property_delete(input: ${'$'}input) { saved_property_ids id deleted collection_name created_date updated_date } }"
  }
}
