/*
 * Registers the GraphQL custom scalar Date, represented in Kotlin as kotlin.Any.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class Date {
  companion object {
    val type: CustomScalarType = CustomScalarType("Date","kotlin.Any")
  }
}
