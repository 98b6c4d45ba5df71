/*
 * Exposes a single ObjectType descriptor named RecommendedSearchHomeDescription, built once when
 * the companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedSearchHomeDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedSearchHomeDescription").build()
  }
}
