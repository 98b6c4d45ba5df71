/*
 * Exposes the Apollo ObjectType descriptor named "ForecastEstimate" through its companion object.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ForecastEstimate {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "ForecastEstimate").build()
  }
}
