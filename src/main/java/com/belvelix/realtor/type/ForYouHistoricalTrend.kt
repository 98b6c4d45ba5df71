/*
 * Exposes the Apollo ObjectType descriptor named "ForYouHistoricalTrend" through its companion
 * object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForYouHistoricalTrend {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForYouHistoricalTrend").build()
  }
}
