/*
 * Exposes the Apollo ObjectType descriptor named "ForYouMarketTrendStats" through its companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouMarketTrendStats {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouMarketTrendStats").build()
  }
}
