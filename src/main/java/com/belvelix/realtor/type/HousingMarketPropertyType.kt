/*
 * Holds the schema descriptor for the HousingMarketPropertyType GraphQL object type, built by
 * name.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * housing market property type
 */
class HousingMarketPropertyType {
  companion object {
    val type: ObjectType = ObjectType.Builder("HousingMarketPropertyType")
      .build()
  }
}
