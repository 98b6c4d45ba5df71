/*
 * Exposes one Apollo ObjectType descriptor named RecommendedOpCityLocalPhone, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedOpCityLocalPhone {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedOpCityLocalPhone").build()
  }
}
