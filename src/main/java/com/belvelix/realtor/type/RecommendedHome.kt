/*
 * Exposes a single ObjectType descriptor named RecommendedHome, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedHome {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedHome").build()
  }
}
