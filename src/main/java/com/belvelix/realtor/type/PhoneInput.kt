package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Input object for a phone number and its type; Absent fields are omitted when serialised, unlike
 * explicit nulls.
 */
data class PhoneInput(
  val number: Optional<String?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent
)
