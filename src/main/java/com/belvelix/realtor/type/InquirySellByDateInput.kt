/*
 * Holds a sell-by date as an optional enum value and a string value, both defaulting to Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class InquirySellByDateInput(
  val enum_value: Optional<String?> = Optional.Absent,
  val value: Optional<String?> = Optional.Absent
)
