/*
 * Exposes one Apollo ObjectType descriptor named RecommendedHomeDescription, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedHomeDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedHomeDescription").build()
  }
}
