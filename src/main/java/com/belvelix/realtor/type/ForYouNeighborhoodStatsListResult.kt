/*
 * Exposes the Apollo ObjectType descriptor named "ForYouNeighborhoodStatsListResult" through its
 * companion object, built once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouNeighborhoodStatsListResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouNeighborhoodStatsListResult").build()
  }
}
