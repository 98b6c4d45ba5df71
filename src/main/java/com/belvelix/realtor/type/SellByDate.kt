/*
 * Input with two optional, nullable strings. Absent fields are left out when serialized.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class SellByDate(
  val enum_value: Optional<String?> = Optional.Absent,
  val `value`: Optional<String?> = Optional.Absent,
)
