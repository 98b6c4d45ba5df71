/*
 * Holds the schema ObjectType for TaxHistory, built with no interfaces.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class TaxHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder("TaxHistory").build()
  }
}
