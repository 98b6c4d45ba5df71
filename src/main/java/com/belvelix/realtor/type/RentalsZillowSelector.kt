/*
 * Registers nothing; it only builds the RentalsZillowSelector ObjectType descriptor on first
 * companion access.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowSelector {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowSelector").build()
  }
}
