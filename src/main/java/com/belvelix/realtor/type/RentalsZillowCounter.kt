/*
 * Supplies the companion-level ObjectType describing the RentalsZillowCounter GraphQL object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowCounter {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowCounter").build()
  }
}
