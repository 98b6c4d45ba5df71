/*
 * Exposes the GraphQL object type RentalsApplicationEligibility as a single shared companion
 * constant.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsApplicationEligibility {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsApplicationEligibility").build()}
}
