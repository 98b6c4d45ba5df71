/*
 * Registers nothing; it only builds the RentalsZillowUnitSelector ObjectType descriptor on first
 * companion access.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowUnitSelector {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowUnitSelector").build()
  }
}
