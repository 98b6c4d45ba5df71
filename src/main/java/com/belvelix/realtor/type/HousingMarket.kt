/*
 * Holds the schema descriptor for the HousingMarket GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * housing market
 */
class HousingMarket {
  companion object {
    val type: ObjectType = ObjectType.Builder("HousingMarket")
      .build()
  }
}
