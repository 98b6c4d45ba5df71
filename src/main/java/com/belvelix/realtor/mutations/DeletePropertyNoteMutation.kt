/*
 * Wraps the GraphQL mutation that deletes a property note in the form the Apollo Kotlin runtime
 * expects. The runtime gets the request text, name and id from the companion object. It writes the
 * input variable through the variables adapter and decodes the reply into Data with the response
 * adapter.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeletePropertyNoteMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeletePropertyNoteMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeletePropertyNoteMutationSelections
import com.belvelix.realtor.type.PropertyNoteDeleteInput

public data class DeletePropertyNoteMutation(
  public val input: PropertyNoteDeleteInput,
) : Mutation<DeletePropertyNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The variables adapter receives this instance and writes its input property as the $input
   * variable that the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeletePropertyNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      DeletePropertyNoteMutation_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Mutation. Its selections have to
   * match the selection set in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
        .selections(DeletePropertyNoteMutationSelections.__root)
        .build()
  }

  /**
   * @param property_note_delete delete a note.
   */
  public data class Data(
    public val property_note_delete: Property_note_delete?,
  ) : Mutation.Data

  /**
   * __typename is listed in the document's selection, so the server returns the concrete type name
   * along with the deleted flag.
   */
  public data class Property_note_delete(
    public val __typename: kotlin.String,
    /**
     * true if note deleted successfully otherwise false
     */
    public val deleted: kotlin.Boolean,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "78d5249f20b307a30e4be65e83dc7664894ea495c338151a8a761a5abddc38de"

    public const val OPERATION_NAME: String = "DeletePropertyNote"

    /**
     * The selection here is limited to __typename and deleted. Any field added to
     * Property_note_delete must also be requested in this string.
     */
    public val OPERATION_DOCUMENT: String =
        "mutation DeletePropertyNote(${'$'}input: PropertyNoteDeleteInput!) { property_note_delete(input: ${'$'}input) { __typename deleted } }"
  }
}
