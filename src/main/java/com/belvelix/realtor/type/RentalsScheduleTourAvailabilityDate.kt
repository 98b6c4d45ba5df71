/*
 * Exposes an Apollo ObjectType descriptor carrying the GraphQL type name
 * RentalsScheduleTourAvailabilityDate.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsScheduleTourAvailabilityDate {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsScheduleTourAvailabilityDate").build()
  }
}
