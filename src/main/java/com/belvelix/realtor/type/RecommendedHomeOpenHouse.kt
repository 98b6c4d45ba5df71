/*
 * Exposes one Apollo ObjectType descriptor named RecommendedHomeOpenHouse, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedHomeOpenHouse {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedHomeOpenHouse").build()
  }
}
