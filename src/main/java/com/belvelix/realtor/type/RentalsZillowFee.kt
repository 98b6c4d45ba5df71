/*
 * Supplies the companion-level ObjectType describing the RentalsZillowFee GraphQL object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowFee {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowFee").build()
  }
}
