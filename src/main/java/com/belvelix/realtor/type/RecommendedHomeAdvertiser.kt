/*
 * Exposes a single ObjectType descriptor named RecommendedHomeAdvertiser, built once in the
 * companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedHomeAdvertiser {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedHomeAdvertiser").build()
  }
}
