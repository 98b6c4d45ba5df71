/*
 * Describes the UpdatePropertyNote GraphQL mutation for the Apollo client. An instance carries one
 * PropertyNoteUpdateInput, and serializeVariables passes the whole object to the variables
 * adapter, which writes that input as JSON. adapter() reads the reply into Data and its nested
 * Property_note_update. id(), name() and document() return the companion constants. rootField()
 * gives the compiled selection tree, rooted at the schema's Mutation type.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdatePropertyNoteMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdatePropertyNoteMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdatePropertyNoteMutationSelections
import com.belvelix.realtor.type.PropertyNoteUpdateInput
import java.util.Date

data class UpdatePropertyNoteMutation(
  val input: PropertyNoteUpdateInput
) : Mutation<UpdatePropertyNoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    UpdatePropertyNoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so it reads a JSON object; created_date and updated_date come
   * back as Date, so reading them goes through customScalarAdapters.
   */
  override fun adapter(): Adapter<Data> = UpdatePropertyNoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Mutation.type
  )
  .selections(UpdatePropertyNoteMutationSelections.__root)
  .build()

  /**
   * The field is nullable, so a reply with property_note_update null still parses and callers must
   * check it before use.
   */
  data class Data(
    val property_note_update: Property_note_update?
  ) : Mutation.Data

  data class Property_note_update(
    val __typename: String,
    val id: String,
    val note: String,
    val created_date: Date,
    val updated_date: Date
  )

  companion object {
    const val OPERATION_ID: String =
        "e8ba8b5f7378cf0675cfbf4e4c40188646c3caf039d481c7651cc15fa0b5614c"

    const val OPERATION_NAME: String = "UpdatePropertyNote"

    /**
     * ${'$'} puts a literal dollar sign in the Kotlin string, so the sent text reads $input:
     * PropertyNoteUpdateInput!, and the field list must match Property_note_update.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdatePropertyNote(${'$'}input: PropertyNoteUpdateInput!) { property_note_update(input: ${'$'}input) { __typename id note created_date updated_date } }"
  }
}
