/*
 * Registers nothing; it only builds the RentalsZillowSelectors ObjectType descriptor on first
 * companion access.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowSelectors {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowSelectors").build()
  }
}
