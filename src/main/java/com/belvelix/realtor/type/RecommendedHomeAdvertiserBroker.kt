/*
 * Exposes a single ObjectType descriptor named RecommendedHomeAdvertiserBroker, built once when
 * the companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedHomeAdvertiserBroker {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedHomeAdvertiserBroker").build()
  }
}
