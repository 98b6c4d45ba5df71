/*
 * Provides a single shared ObjectType descriptor for the RentalsScheduleTourData schema type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsScheduleTourData {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsScheduleTourData").build()
  }
}
