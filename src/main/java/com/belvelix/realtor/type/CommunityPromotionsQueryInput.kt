/*
 * Holds location and promotion-type filters for a community promotions query as a GraphQL input
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.Optional

/**
 * The list fields accept null elements and a null list, and Absent leaves a field out of the
 * request.
 */
data class CommunityPromotionsQueryInput(
  val city: Optional<String?> = Optional.Absent,
  val postal_code: Optional<String?> = Optional.Absent,
  val promotion_types: Optional<List<PromotionTypesInput?>?> = Optional.Absent,
  val state_code: Optional<String?> = Optional.Absent,
  val subdivisions: Optional<List<String?>?> = Optional.Absent
)
