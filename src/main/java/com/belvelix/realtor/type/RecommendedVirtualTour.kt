/*
 * Exposes one Apollo ObjectType descriptor named RecommendedVirtualTour, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedVirtualTour {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedVirtualTour").build()
  }
}
