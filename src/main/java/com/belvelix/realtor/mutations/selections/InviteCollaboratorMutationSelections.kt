/*
 * Describes the selection shape of the collaborator-invite mutation for the Apollo runtime. The
 * root field user_connection_create takes its input argument from the operation variable input and
 * returns a UserConnectionDetails object. The twelve fields in __user_connection_create are read
 * from that object. The runtime walks these lists to match response data to fields, so the names
 * must match the server schema exactly.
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

object InviteCollaboratorMutationSelections {
  /**
   * None of these fields carries notNull, so each may come back null. Three fields use enum types
   * (connection status, invitation method and connection type), and created_date and updated_date
   * use the DateTime custom scalar.
   */
  private val __user_connection_create = listOf(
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
   * The variable value is looked up by the string given to CompiledVariable. Renaming the
   * operation's variable therefore means changing that string, even though the server-side
   * argument name input stays the same.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
        name = "user_connection_create",
        type = UserConnectionDetails.type
      ).arguments(listOf(
          CompiledArgument.Builder(
            name = "input",
            value = CompiledVariable("input")
          ).build()
      )).selections(__user_connection_create)
        .build()
  )
}
