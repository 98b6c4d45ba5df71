/*
 * Holds the schema descriptor for the HomeOneTimeFee object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HomeOneTimeFee {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeOneTimeFee")
      .build()
  }
}
