/*
 * Describes the UpdateRmnNote GraphQL mutation for the Apollo client, which sends one
 * RmnNoteUpdateInput and reads back a status and the note. serializeVariables passes this object
 * to the variables adapter, and adapter() parses the reply through nested types, Data to
 * Rmn_update_note to Note to Creator. Each nested type has one member per field selected in
 * OPERATION_DOCUMENT. rootField() supplies the matching compiled selections under the Mutation
 * type.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdateRmnNoteMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdateRmnNoteMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdateRmnNoteMutationSelections
import com.belvelix.realtor.type.RmnNoteCreatorKind
import com.belvelix.realtor.type.RmnNoteUpdateInput

data class UpdateRmnNoteMutation(
  val input: RmnNoteUpdateInput
) : Mutation<UpdateRmnNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    UpdateRmnNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so Data is read from a JSON object; RmnNoteCreatorKind values
   * in the reply are read into the enum by that adapter.
   */
  override fun adapter(): Adapter<Data> = UpdateRmnNoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  )
  .selections(UpdateRmnNoteMutationSelections.__root)
  .build()

  /**
   * rmn_update_note is not nullable, while the nested note is, so only the note can be missing
   * from a parsed reply.
   */
  data class Data(
    val rmn_update_note: Rmn_update_note
  ) : Mutation.Data

  /**
   * success and note are separate fields, so a parsed reply can hold a success value with note
   * null; check note before reading it.
   */
  data class Rmn_update_note(
    val success: Boolean,
    val note: Note?
  )

  /**
   * created_at and updated_at are typed Any, so callers must check their runtime type before
   * casting.
   */
  data class Note(
    val id: String,
    val note: String,
    val created_at: Any,
    val updated_at: Any,
    val creator: Creator
  )

  /**
   * Only type is non-null; id and name may each be null, so a Creator can carry just a kind.
   */
  data class Creator(
    val id: String?,
    val name: String?,
    val type: RmnNoteCreatorKind
  )

  companion object {
    const val OPERATION_ID: String =
        "18582d8f8b7369522be6a13d3f50fd5e80c9198ce4438e2bc11ce964b204c946"

    const val OPERATION_NAME: String = "UpdateRmnNote"

    /**
     * ${'$'} yields a literal dollar sign, so the text declares $input: RmnNoteUpdateInput!;
     * changing this selection means changing the nested data classes to match.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateRmnNote(${'$'}input: RmnNoteUpdateInput!) { rmn_update_note(input: ${'$'}input) { success note { id note created_at updated_at creator { id name type } } } }"
  }
}
