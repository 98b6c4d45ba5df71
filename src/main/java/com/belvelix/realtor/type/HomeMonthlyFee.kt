/*
 * Holds the schema descriptor for the HomeMonthlyFee object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HomeMonthlyFee {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeMonthlyFee")
      .build()
  }
}
