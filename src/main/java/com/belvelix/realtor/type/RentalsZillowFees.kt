/*
 * Describes the RentalsZillowFees object type by name, with no fields or interfaces attached.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowFees {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowFees").build()
  }
}
