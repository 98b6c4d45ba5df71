/*
 * Registers the GraphQL custom scalar DateTime, represented in Kotlin as java.util.Date.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTime {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTime","java.util.Date")
  }
}
