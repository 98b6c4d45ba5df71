/*
 * Exposes an Apollo ObjectType descriptor carrying the GraphQL type name
 * RentalsScheduleTourAvailabilityTime.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsScheduleTourAvailabilityTime {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsScheduleTourAvailabilityTime").build()
  }
}
