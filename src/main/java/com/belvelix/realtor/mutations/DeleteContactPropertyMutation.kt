/*
 * Sends a GraphQL mutation that deletes a contacted property and reads back a single deleted flag.
 * The runtime follows the same path as the other mutations: serializeVariables writes
 * contactedProperty through the variables adapter, document() supplies the query text, and
 * adapter() parses the reply into Data. The Kotlin property name contactedProperty matches the
 * GraphQL variable name. The document passes that variable to the field's `input` argument.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeleteContactPropertyMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeleteContactPropertyMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeleteContactPropertyMutationSelections
import com.belvelix.realtor.type.ContactedPropertyDeleteInput

data class DeleteContactPropertyMutation(
  val contactedProperty: ContactedPropertyDeleteInput
) : Mutation<DeleteContactPropertyMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DeleteContactPropertyMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteContactPropertyMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    // The root field is named "data" and typed as the Mutation root, so the selections are applied
    // from the top of the reply.
    return CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
        .selections(DeleteContactPropertyMutationSelections.__root)
        .build()
  }

  /**
   * The payload is nullable, so a reply without it gives null rather than deleted = false; check
   * both cases.
   */
  data class Data(
    val contacted_property_delete: Contacted_property_delete?
  ) : Mutation.Data

  data class Contacted_property_delete(
    val deleted: Boolean
  )

  companion object {
    const val OPERATION_ID: String =
        "4de8bd192cac831ae26f60df126eb4a9a9305382151b3b22df6db08cc7879bf6"

    /**
     * This name must match the operation name written inside OPERATION_DOCUMENT, which uses the
     * same lower-camel spelling.
     */
    const val OPERATION_NAME: String = "deleteContactProperty"

    /**
     * ${'$'} gives a literal dollar sign, so $contactedProperty reaches the server as a variable
     * reference.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation deleteContactProperty(${'$'}contactedProperty: ContactedPropertyDeleteInput!) { contacted_property_delete(input: ${'$'}contactedProperty) { deleted } }"
  }
}
