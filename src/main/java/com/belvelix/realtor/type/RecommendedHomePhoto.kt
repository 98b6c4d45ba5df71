/*
 * Exposes a single ObjectType descriptor named RecommendedHomePhoto, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedHomePhoto {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedHomePhoto").build()
  }
}
