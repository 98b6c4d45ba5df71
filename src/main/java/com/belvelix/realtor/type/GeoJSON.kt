/*
 * Describes the GraphQL scalar GeoJSON, paired with the Kotlin type name kotlin.Any.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.CustomScalarType

class GeoJSON {
  companion object {
    val type: CustomScalarType = CustomScalarType("GeoJSON", "kotlin.Any")
  }
}
