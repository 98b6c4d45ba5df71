/*
 * Registers the GraphQL custom scalar EmailAddress, represented in Kotlin as kotlin.Any.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class EmailAddress {
  companion object {
    val type: CustomScalarType = CustomScalarType("EmailAddress","kotlin.Any")
  }
}
