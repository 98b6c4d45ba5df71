/*
 * Exposes one Apollo ObjectType descriptor named RecommendedLatestEstimate, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedLatestEstimate {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedLatestEstimate").build()
  }
}
