/*
 * Describes a GraphQL mutation for the Apollo Kotlin runtime that sends one
 * UserConnectionCreateInput and reads back the created connection's details. The runtime writes
 * the input through serializeVariables and sends document() or id() with name(). It then decodes
 * the reply through adapter() into Data. rootField() pairs the schema's Mutation type with the
 * generated selection set, which has to describe the same fields as OPERATION_DOCUMENT. Every
 * field of Data and User_connection_create is nullable, so callers must handle null at each level.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.InviteCollaboratorMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.InviteCollaboratorMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.InviteCollaboratorMutationSelections
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionCreateInput
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType
import java.util.Date

data class InviteCollaboratorMutation(
  val input: UserConnectionCreateInput,
) : Mutation<InviteCollaboratorMutation.Data> {
  /**
   * obj() wraps the generated Data adapter so that it reads a JSON object; Data's shape has to
   * follow the selection set in the document.
   */
  override fun adapter(): Adapter<Data> = InviteCollaboratorMutation_ResponseAdapter.Data.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  /**
   * Builds the root field named "data" of the Mutation type with the generated selections; these
   * selections and OPERATION_DOCUMENT describe one query shape and must change together.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.belvelix.realtor.type.Mutation.type,
    ).selections(InviteCollaboratorMutationSelections.__root).build()
  }

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes this instance's input as the $input variable; the document declares it
    // UserConnectionCreateInput!, so it cannot be omitted.
    InviteCollaboratorMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val user_connection_create: User_connection_create?,
  ) : Mutation.Data

  /**
   * Property names match the response keys in OPERATION_DOCUMENT one for one.
   */
  data class User_connection_create(
    val invitation_token: String?,
    val invite_sent_to: String?,
    val connected_user_member_id: String?,
    val connection_status: UserConnectionStatus?,
    val invitation_method: InvitationMethodType?,
    val connection_type: UserConnectionType?,
    val connected_user_first_name: String?,
    val connected_user_last_name: String?,
    val connected_user_email: String?,
    val role: String?,
    val created_date: Date?,
    val updated_date: Date?,
  )

  companion object {
    /**
     * Returned by id(); Apollo can use it to name this operation in place of the full text, for
     * example for persisted queries.
     */
    const val OPERATION_ID: String = "d9c7dd715b3d2fb6be6848643d02854ed2a2f3002cdfb0a8b371bda92b760554"

    val OPERATION_DOCUMENT: String
      get() {
        // The backslash keeps each $ literal, so $input reaches the server as a GraphQL variable
        // instead of forming a Kotlin string template.
        return "mutation inviteCollaborator(\$input: UserConnectionCreateInput!) { user_connection_create(input: \$input) { invitation_token invite_sent_to connected_user_member_id connection_status invitation_method connection_type connected_user_first_name connected_user_last_name connected_user_email role created_date updated_date } }"
      }

    const val OPERATION_NAME: String = "inviteCollaborator"
  }
}
