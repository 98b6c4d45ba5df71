/*
 * Registers the GraphQL custom scalar DateTimeString, represented in Kotlin as kotlin.Any.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class DateTimeString {
  companion object {
    val type: CustomScalarType = CustomScalarType("DateTimeString","kotlin.Any")
  }
}
