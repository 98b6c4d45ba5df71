/*
 * Describes the GraphQL String scalar, paired with the Kotlin type kotlin.String.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
