/*
 * Exposes a single ObjectType descriptor named RecommendedHomeFlags, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedHomeFlags {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedHomeFlags").build()
  }
}
