/*
 * Carries up to five UTM tracking values as a GraphQL input object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Each field defaults to Optional.Absent, so an unset field is left out of the request instead of
 * being sent as null.
 */
data class LeadUtmInput(
  val source: Optional<String?> = Optional.Absent,
  val medium: Optional<String?> = Optional.Absent,
  val campaign: Optional<String?> = Optional.Absent,
  val term: Optional<String?> = Optional.Absent,
  val content: Optional<String?> = Optional.Absent
)
