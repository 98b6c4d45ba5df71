/*
 * Exposes one Apollo ObjectType descriptor named RecommendedBranding, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedBranding {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedBranding").build()
  }
}
