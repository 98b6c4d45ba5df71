package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Holds the Apollo object type named "MortgageData", built once in the companion.
 */
class MortgageData {
  companion object {
    val type: ObjectType = ObjectType.Builder("MortgageData").build()
  }
}
