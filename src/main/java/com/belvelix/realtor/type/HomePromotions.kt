/*
 * Holds the schema descriptor for the HomePromotions object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class HomePromotions {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomePromotions")
      .build()
  }
}
