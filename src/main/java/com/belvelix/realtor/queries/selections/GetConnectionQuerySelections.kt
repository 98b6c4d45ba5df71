/*
 * Describes the response shape of a user connections query: a list of connection details filtered
 * by two arguments, with every flat field listed in __user_connections. There is only one nesting
 * level, so __root simply wraps that leaf list.
 */
package com.belvelix.realtor.queries.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.belvelix.realtor.type.DateTime
import com.belvelix.realtor.type.GraphQLID
import com.belvelix.realtor.type.GraphQLString
import com.belvelix.realtor.type.InvitationMethodType
import com.belvelix.realtor.type.UserConnectionDetails
import com.belvelix.realtor.type.UserConnectionStatus
import com.belvelix.realtor.type.UserConnectionType

object GetConnectionQuerySelections {
  /**
   * Every field here is nullable and has no sub-selection, so a connection may come back with any
   * of them absent. The ID, enum and DateTime types only tag the schema type of each leaf.
   */
  private val __user_connections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "invitation_token",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "invite_sent_to",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "connected_user_member_id",
      type = GraphQLID.type
    )
    .build(),
    CompiledField.Builder(
      name = "connection_status",
      type = UserConnectionStatus.type
    )
    .build(),
    CompiledField.Builder(
      name = "invitation_method",
      type = InvitationMethodType.type
    )
    .build(),
    CompiledField.Builder(
      name = "connection_type",
      type = UserConnectionType.type
    )
    .build(),
    CompiledField.Builder(
      name = "connected_user_profile_image_url",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "connected_user_first_name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "connected_user_last_name",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "connected_user_email",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "role",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "created_date",
      type = DateTime.type
    )
    .build(),
    CompiledField.Builder(
      name = "updated_date",
      type = DateTime.type
    )
    .build()
  )

  /**
   * The argument names match the operation variable names connection_status and invitation_token,
   * and they are resolved from those variables at run time. Both the list and its items are
   * nullable, since no notNull wrapper is applied.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user_connections",
      type = UserConnectionDetails.type.list()
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(
          name = "connection_status",
          value = CompiledVariable("connection_status")
        )
        .build(),
        CompiledArgument.Builder(
          name = "invitation_token",
          value = CompiledVariable("invitation_token")
        )
        .build()
      )
    )
    .selections(__user_connections)
    .build()
  )
}
