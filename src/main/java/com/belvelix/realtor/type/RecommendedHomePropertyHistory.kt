/*
 * Exposes one Apollo ObjectType descriptor named RecommendedHomePropertyHistory, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedHomePropertyHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedHomePropertyHistory").build()
  }
}
