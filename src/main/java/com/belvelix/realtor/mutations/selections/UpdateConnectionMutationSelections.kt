/*
 * Declares what the user_connection_update mutation returns. __root binds its input variable and
 * nests thirteen fields of the updated connection from __user_connection_update, which is declared
 * above it so that it is set before __root is built.
 */
package com.belvelix.realtor.mutations.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionDetails
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType

object UpdateConnectionMutationSelections {
  /**
   * Every field is nullable. connection_status, invitation_method and connection_type use the
   * UserConnectionStatus, InvitationMethodType and UserConnectionType types rather than strings.
   * The two dates use the DateTime scalar, invitation_token and connected_user_member_id are IDs,
   * and role stays a plain string.
   */
  private val __user_connection_update = listOf(
    CompiledField.Builder(
      name = "invitation_token",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "invite_sent_to",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "connected_user_member_id",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "connection_status",
      type = UserConnectionStatus.type
    ).build(),
    CompiledField.Builder(
      name = "invitation_method",
      type = InvitationMethodType.type
    ).build(),
    CompiledField.Builder(
      name = "connection_type",
      type = UserConnectionType.type
    ).build(),
    CompiledField.Builder(
      name = "connected_user_profile_image_url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "connected_user_first_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "connected_user_last_name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "connected_user_email",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "role",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type
    ).build(),
    CompiledField.Builder(
      name = "updated_date",
      type = DateTime.type
    ).build()
  )

  /**
   * The returned UserConnectionDetails object may itself be null, and then none of the nested
   * fields are present.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_connection_update",
      type = UserConnectionDetails.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "input",
        value = CompiledVariable(
          name = "input"
        )
      ).build()
    )).selections(__user_connection_update).build()
  )
}
