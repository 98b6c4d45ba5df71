/*
 * Exposes a single ObjectType descriptor named RecommendedConsumerAdvertiser, built once when the
 * companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedConsumerAdvertiser {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedConsumerAdvertiser").build()
  }
}
