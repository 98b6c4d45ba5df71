/*
 * Describes the GraphQL ID scalar, which is carried in Kotlin as a plain String.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
