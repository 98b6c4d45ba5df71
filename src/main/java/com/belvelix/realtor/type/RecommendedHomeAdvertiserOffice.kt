/*
 * Exposes a single ObjectType descriptor named RecommendedHomeAdvertiserOffice, built once when
 * the companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedHomeAdvertiserOffice {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedHomeAdvertiserOffice").build()
  }
}
