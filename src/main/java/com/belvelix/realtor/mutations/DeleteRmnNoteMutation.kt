/*
 * Sends the DeleteRmnNote GraphQL mutation with one required input object and reads back a success
 * flag. The Apollo runtime calls id, document and name to identify the operation and
 * serializeVariables to write the input through the generated variables adapter. It then uses
 * adapter and rootField to parse the server response into Data.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.DeleteRmnNoteMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.DeleteRmnNoteMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.DeleteRmnNoteMutationSelections
import com.belvelix.realtor.type.RmnNoteDeleteInput

data class DeleteRmnNoteMutation(
  val input: RmnNoteDeleteInput,
) : Mutation<DeleteRmnNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Passes the whole object so the generated adapter can read the input property and write it as
    // the $input variable.
    DeleteRmnNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteRmnNoteMutation_ResponseAdapter.Data.obj()

  /**
   * The selections here must mirror the document's rmn_delete_note { success } field, or parsed
   * and sent shapes diverge.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  ).selections(DeleteRmnNoteMutationSelections.__root).build()

  data class Data(
    val rmn_delete_note: Rmn_delete_note,
  ) : Mutation.Data

  data class Rmn_delete_note(
    val success: Boolean,
  )

  companion object {
    const val OPERATION_ID: String =
        "61fa26f59eff52ab7e9052b49346f7a05cab121ec72a17ce865a5f1330c3610a"

    /**
     * Declared as a getter, so the string is built on each access; the escaped dollar signs keep
     * $input literal instead of Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteRmnNote(\$input: RmnNoteDeleteInput!) { rmn_delete_note(input: \$input) { success } }"

    const val OPERATION_NAME: String = "DeleteRmnNote"
  }
}
