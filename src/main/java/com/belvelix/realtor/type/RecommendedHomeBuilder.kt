/*
 * Exposes one Apollo ObjectType descriptor named RecommendedHomeBuilder, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedHomeBuilder {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedHomeBuilder").build()
  }
}
