/*
 * Describes one GraphQL mutation that sends a UserConnectionUpdateInput and reads back the updated
 * connection's fields. Apollo gets the query text, name and id from the companion object. It
 * writes the input through the variables adapter and parses the reply with the response adapter
 * into Data. The root field's selections come from UpdateConnectionMutationSelections.
 */
package com.belvelix.realtor.mutations

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.mutations.adapter.UpdateConnectionMutation_ResponseAdapter
import com.belvelix.realtor.mutations.adapter.UpdateConnectionMutation_VariablesAdapter
import com.belvelix.realtor.mutations.selections.UpdateConnectionMutationSelections
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType
import com.belvelix.realtor.type.UserConnectionUpdateInput
import java.util.Date
import org.intellij.lang.annotations.Language

/**
 * input is the only variable, so two instances with equal input compare equal as data classes.
 */
data class UpdateConnectionMutation(
  val `input`: UserConnectionUpdateInput,
) : Mutation<UpdateConnectionMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Passes this whole instance to the generated variables adapter, which writes the input variable
   * as JSON.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = UpdateConnectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateConnectionMutation_ResponseAdapter.Data.obj()

  /**
   * Builds the root field "data" of the schema's Mutation type, with selections that should match
   * the fields in the document.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.belvelix.realtor.type.Mutation.type
      )
      .selections(selections = UpdateConnectionMutationSelections.__root)
      .build()

  /**
   * user_connection_update is nullable, so a reply that lacks the field or carries null for it
   * yields null here.
   */
  data class Data(
    val user_connection_update: User_connection_update?,
  ) : Mutation.Data

  /**
   * Each property mirrors one field selected in the document, in the same order, and all are
   * nullable. Date is not a built-in GraphQL type, so the two date fields depend on a custom
   * scalar mapping.
   */
  data class User_connection_update(
    val invitation_token: String?,
    val invite_sent_to: String?,
    val connected_user_member_id: String?,
    val connection_status: UserConnectionStatus?,
    val invitation_method: InvitationMethodType?,
    val connection_type: UserConnectionType?,
    val connected_user_profile_image_url: String?,
    val connected_user_first_name: String?,
    val connected_user_last_name: String?,
    val connected_user_email: String?,
    val role: String?,
    val created_date: Date?,
    val updated_date: Date?,
  )

  companion object {
    const val OPERATION_ID: String =
        "e6f1c87006612f0a91e891803c4f0e98872cb2436fcc25ed1488bf514fa2799b"

    /**
     * ${'$'} puts a literal dollar sign in the string, so $input stays a GraphQL variable rather
     * than becoming a Kotlin template, and the getter rebuilds the string on each access.
     */
    @get:Language("GraphQL")
    val OPERATION_DOCUMENT: String
      get() =
          "mutation updateConnection(${'$'}input: UserConnectionUpdateInput!) { user_connection_update(input: ${'$'}input) { invitation_token invite_sent_to connected_user_member_id connection_status invitation_method connection_type connected_user_profile_image_url connected_user_first_name connected_user_last_name connected_user_email role created_date updated_date } }"

    /**
     * Must equal the operation name written in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "updateConnection"
  }
}
