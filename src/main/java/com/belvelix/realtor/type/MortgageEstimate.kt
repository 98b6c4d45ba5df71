package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo object type named "MortgageEstimate", built once in the companion.
 */
class MortgageEstimate {
  companion object {
    val type: ObjectType = ObjectType.Builder("MortgageEstimate").build()
  }
}
