/*
 * Describes the GraphQL Float scalar, paired with kotlin.Double rather than kotlin.Float.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
