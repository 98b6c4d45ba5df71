package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Message content
 *
 * @param body The message body for submission
 * @param subject The subject of the message
 * @param modified Flags if the message was modified
 */
data class LeadMessage(
  val body: Optional<String?> = Optional.Absent,
  val subject: Optional<String?> = Optional.Absent,
  val modified: Optional<Boolean?> = Optional.Absent
)
