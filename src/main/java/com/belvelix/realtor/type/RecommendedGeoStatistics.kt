/*
 * Exposes one Apollo ObjectType descriptor named RecommendedGeoStatistics, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedGeoStatistics {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedGeoStatistics").build()
  }
}
