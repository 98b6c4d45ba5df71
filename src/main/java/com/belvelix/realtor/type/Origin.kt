/*
 * Input object for a lat/lon pair; Absent fields are left out when serialised, while Present(null)
 * sends an explicit null.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

data class Origin(
  val lat: Optional<Double?> = Optional.Absent,
  val lon: Optional<Double?> = Optional.Absent
)
