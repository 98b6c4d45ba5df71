/*
 * Describes the RentalsZillowFeeCategory object type by name, with no fields or interfaces
 * attached.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowFeeCategory {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowFeeCategory").build()
  }
}
