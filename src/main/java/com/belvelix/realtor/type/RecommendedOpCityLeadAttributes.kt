/*
 * Exposes a single ObjectType descriptor named RecommendedOpCityLeadAttributes, built once when
 * the companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedOpCityLeadAttributes {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedOpCityLeadAttributes").build()
  }
}
