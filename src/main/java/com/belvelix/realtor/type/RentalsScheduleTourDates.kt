/*
 * Provides a single shared ObjectType descriptor for the RentalsScheduleTourDates schema type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsScheduleTourDates {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsScheduleTourDates").build()
  }
}
