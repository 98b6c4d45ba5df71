package com.belvelix.realtor.type

/**
 * Request for updating the status of a connection
 *
 */
data class UserConnectionUpdateInput(
  val connection_status: UserConnectionStatus,
  val invitation_token: String,
)
