/*
 * Exposes one Apollo ObjectType descriptor named RecommendedNeighborhood, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedNeighborhood {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedNeighborhood").build()
  }
}
