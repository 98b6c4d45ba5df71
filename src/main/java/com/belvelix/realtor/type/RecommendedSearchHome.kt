/*
 * Exposes a single ObjectType descriptor named RecommendedSearchHome, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedSearchHome {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedSearchHome").build()
  }
}
