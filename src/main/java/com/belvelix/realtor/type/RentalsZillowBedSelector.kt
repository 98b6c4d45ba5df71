/*
 * Holds a schema type descriptor whose name is exactly RentalsZillowBedSelector.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowBedSelector {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowBedSelector").build()
  }
}
