/*
 * Holds the Apollo schema descriptor for the OpCityLeadAttributes object type, with no interfaces.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class OpCityLeadAttributes {
  companion object {
    val type: ObjectType = ObjectType.Builder("OpCityLeadAttributes")
        .build()
  }
}
