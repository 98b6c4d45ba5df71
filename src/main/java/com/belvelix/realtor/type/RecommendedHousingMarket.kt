/*
 * Exposes one Apollo ObjectType descriptor named RecommendedHousingMarket, built once in the
 * companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

@Suppress("unused")
class RecommendedHousingMarket {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "RecommendedHousingMarket").build()
  }
}
