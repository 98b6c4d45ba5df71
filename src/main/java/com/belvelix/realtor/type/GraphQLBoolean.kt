/*
 * Describes the GraphQL Boolean scalar, paired with the Kotlin type kotlin.Boolean.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
