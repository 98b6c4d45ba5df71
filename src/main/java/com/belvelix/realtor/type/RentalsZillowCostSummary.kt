/*
 * Holds a schema type descriptor whose name is exactly RentalsZillowCostSummary.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowCostSummary {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowCostSummary").build()
  }
}
