/*
 * Exposes one Apollo ObjectType descriptor named RecommendedHref, built once in the companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedHref {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedHref").build()
  }
}
