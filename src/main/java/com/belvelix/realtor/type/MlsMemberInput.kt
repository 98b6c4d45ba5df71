package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Describes the User's MLS Membership.
 *
 * @param id - The MLS id
 */
data class MlsMemberInput(
  val id: Optional<String?> = Optional.Absent,
)
