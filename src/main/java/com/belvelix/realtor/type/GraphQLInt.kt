/*
 * Describes the GraphQL Int scalar, paired with the Kotlin type kotlin.Int.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
