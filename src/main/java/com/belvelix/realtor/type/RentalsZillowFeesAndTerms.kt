/*
 * Describes the RentalsZillowFeesAndTerms object type by name, with no fields or interfaces
 * attached.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RentalsZillowFeesAndTerms {
  companion object {
    val type: ObjectType = ObjectType.Builder("RentalsZillowFeesAndTerms").build()
  }
}
