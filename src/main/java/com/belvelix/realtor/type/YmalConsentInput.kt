/*
 * Carries the arguments for a YMAL consent request. Only property_id is required, and every other
 * field defaults to Optional.Absent.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * Optional.Absent leaves a field out, while Optional.Present(null) sends an explicit null; ab_test
 * alone cannot hold null inside.
 */
data class YmalConsentInput(
  // Required params
  val property_id: String,

  // Optional params
  val status: Optional<HomeStatus?> = Optional.Absent,
  val source_type: Optional<String?> = Optional.Absent,
  val ymal_type: Optional<YmalType?> = Optional.Absent,
  val ymal_limit: Optional<Int?> = Optional.Absent,
  val property_market_type: Optional<YmalInputPropertyMarketType?> = Optional.Absent,
  val algorithm: Optional<YamlInputAlgorithm?> = Optional.Absent,
  val feature_track_id: Optional<String?> = Optional.Absent,
  val ab_test: Optional<YmalInputAbTest> = Optional.Absent,
  val fetch_customer_allocation: Optional<Boolean?> = Optional.Absent
)
