/*
 * Exposes the GraphQL object type RentalsApplicationEligibilityResponse as one companion constant,
 * built when the companion initializes.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsApplicationEligibilityResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsApplicationEligibilityResponse").build()}
}
