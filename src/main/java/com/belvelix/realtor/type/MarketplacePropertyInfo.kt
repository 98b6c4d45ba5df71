package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Basic property information for a requester
 *
 * @param property_type - Type of property
 * @param property_id - Identifies which property this request is for
 * @param full_bathrooms - Number of full bathrooms
 * @param partial_bathrooms - Number of partial bathrooms
 * @param lot_size - Size of property lot
 * @param sqft - Size of the property in square feet
 * @param beds - Number of bedrooms
 * @param type - Type of property
 * @param condition - Condition of the property
 * @param year_built - Year built
 */
data class MarketplacePropertyInfo(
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
