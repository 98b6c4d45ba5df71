/*
 * Registers the GraphQL custom scalar DateTimeISO, represented in Kotlin as kotlin.Any.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTimeISO {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTimeISO","kotlin.Any")
  }
}
