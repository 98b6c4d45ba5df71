/*
 * Holds the input fields for starting a password request, sent to the server as a GraphQL input
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Only email, password_context and request_type must be given; the rest default to
 * Optional.Absent.
 */
data class InitiatePasswordRequestInput(
  val email: String,
  val header_description: Optional<String?> = Optional.Absent,
  val header_title: Optional<String?> = Optional.Absent,
  val password_context: String,
  val redirect_url: Optional<String?> = Optional.Absent,
  val request_type: PasswordRequestType,
  val tenant_id: Optional<String?> = Optional.Absent
)
