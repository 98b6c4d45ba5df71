/*
 * Describes an inquiry's property, where property_id is the only value a caller must pass.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * An Optional.Absent field is omitted when serialized, while Optional.Present(null) sends an
 * explicit null.
 */
data class InquiryMarketplacePropertyInfoInput(
  val property_type: Optional<String?> = Optional.Absent,
  val property_id: String,
  val full_bathrooms: Optional<Int?> = Optional.Absent,
  val partial_bathrooms: Optional<Int?> = Optional.Absent,
  val lot_size: Optional<Double?> = Optional.Absent,
  val sqft: Optional<Double?> = Optional.Absent,
  val beds: Optional<Int?> = Optional.Absent,
  val type: Optional<String?> = Optional.Absent,
  val condition: Optional<Int?> = Optional.Absent,
  val year_built: Optional<Int?> = Optional.Absent,
)
