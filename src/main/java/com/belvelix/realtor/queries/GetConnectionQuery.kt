/*
 * Describes one GraphQL query for the Apollo client that fetches the user's connections,
 * optionally filtered by connection status and invitation token. The two constructor properties
 * are the query variables, and serializeVariables writes them as JSON through the variables
 * adapter. The reply is read through adapter() into Data, whose list holds one User_connection per
 * returned item. rootField describes the same selection set, starting at the schema's root Query
 * type.
 */
package com.belvelix.realtor.queries

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.belvelix.realtor.queries.adapter.GetConnectionQuery_ResponseAdapter
import com.belvelix.realtor.queries.adapter.GetConnectionQuery_VariablesAdapter
import com.belvelix.realtor.queries.selections.GetConnectionQuerySelections
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType
import java.util.Date

/**
 * Data-class equality covers only these two filters, so two queries built with the same filters
 * compare equal.
 */
data class GetConnectionQuery(
  val connection_status: UserConnectionStatus?,
  val invitation_token: String?
) : Query<GetConnectionQuery.Data> {
  /**
   * A null user_connections is distinct from an empty list, so callers need to handle both.
   */
  data class Data(
    val user_connections: List<User_connection>?
  ) : Query.Data

  /**
   * Every field is nullable and matches, name for name, the selection in OPERATION_DOCUMENT.
   * created_date and updated_date are typed as Date rather than String, so the response adapter
   * must map that custom scalar.
   */
  data class User_connection(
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
    val updated_date: Date?
  )

  companion object {
    const val OPERATION_ID: String =
        "8035ee2a2b79871c13a2d5b8eaadb4449d6bdfe6bfef7ae8497283f9f8162084"

    /**
     * Each ${"$"} template produces a literal dollar sign, so the sent text declares
     * $connection_status and $invitation_token as GraphQL variables. The field list here must stay
     * in step with User_connection and its response adapter.
     */
    val OPERATION_DOCUMENT: String = "query getConnection(${"$"}connection_status: UserConnectionStatus, ${"$"}invitation_token: ID) { user_connections(connection_status: ${"$"}connection_status, invitation_token: ${"$"}invitation_token) { invitation_token invite_sent_to connected_user_member_id connection_status invitation_method connection_type connected_user_profile_image_url connected_user_first_name connected_user_last_name connected_user_email role created_date updated_date } }"

    const val OPERATION_NAME: String = "getConnection"
  }

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * obj() wraps the Data adapter so that it reads the response's data entry as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetConnectionQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    GetConnectionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.belvelix.realtor.type.Query.type
  )
    .selections(GetConnectionQuerySelections.__root)
    .build()
}
