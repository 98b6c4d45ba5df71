/*
 * Sends a GraphQL mutation that creates a note from an RmnNoteInput and turns the reply into
 * nested data classes. The runtime writes `input` through serializeVariables, sends the document
 * text under the operation name and id, and reads the JSON reply with adapter(). rootField() links
 * the selection set to the Mutation root type. The classes from Data down to Avatar follow the
 * shape of the document's selection set one level at a time.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.CreateRmnNoteMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.CreateRmnNoteMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.CreateRmnNoteMutationSelections
import com.belvelix.realtor.type.RmnNoteCreatorKind
import com.belvelix.realtor.type.RmnNoteInput

data class CreateRmnNoteMutation(
  val input: RmnNoteInput
) : Mutation<CreateRmnNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    CreateRmnNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() makes the response adapter read a JSON object whose fields must line up with Data and
   * its nested classes.
   */
  override fun adapter(): Adapter<Data> = CreateRmnNoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", com.belvelix.realtor.type.Mutation.type)
        .selections(CreateRmnNoteMutationSelections.__root)
        .build()
  }

  data class Data(
    val rmn_create_note: Rmn_create_note
  ) : Mutation.Data

  /**
   * note is nullable, so check it as well as success before reading the created note.
   */
  data class Rmn_create_note(
    val success: Boolean,
    val note: Note?
  )

  /**
   * created_at and updated_at are typed Any, so callers must cast them before use.
   */
  data class Note(
    val id: String,
    val note: String,
    val created_at: Any,
    val updated_at: Any,
    val creator: Creator
  )

  data class Creator(
    val id: String?,
    val avatar: Avatar?,
    val name: String?,
    val type: RmnNoteCreatorKind
  )

  data class Avatar(
    val initials: String?
  )

  companion object {
    const val OPERATION_ID: String =
        "e6807273c419cbc4aad9ceb9a1138cfc6007f33c6e38b882eb4c430c59c32a8e"

    const val OPERATION_NAME: String = "CreateRmnNote"

    /**
     * The getter rebuilds the string on each access, and ${'$'} emits a literal dollar sign, so
     * $input stays a GraphQL variable and is not a Kotlin template.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation CreateRmnNote(${'$'}input: RmnNoteInput!) { rmn_create_note(input: ${'$'}input) { success note { id note created_at updated_at creator { id avatar { initials } name type } } } }"
  }
}
