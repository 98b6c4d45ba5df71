/*
 * Exposes the Apollo ObjectType descriptor named "ForYouNeighborhoodStats" through its companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouNeighborhoodStats {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouNeighborhoodStats").build()
  }
}
