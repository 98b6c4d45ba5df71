package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Request for initiating Connection with a new user or an invited user
 *
 */
data class UserConnectionCreateInput(
  /**
   * User to connect with
   *
   */
  val receiver_email: String,
  /**
   * user initiating the connection request
   *
   */
  val sender_email: Optional<String?> = Optional.Absent,
  val sender_name: Optional<String?> = Optional.Absent,
  val receiver_name: Optional<String?> = Optional.Absent,
  val invitation_message: Optional<String?> = Optional.Absent,
  val invitation_method: InvitationMethodType,
  val connection_type: UserConnectionType,
)
