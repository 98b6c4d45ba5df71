/*
 * Supplies the companion-level ObjectType describing the RentalsZillowCosts GraphQL object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowCosts {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowCosts").build()
  }
}
