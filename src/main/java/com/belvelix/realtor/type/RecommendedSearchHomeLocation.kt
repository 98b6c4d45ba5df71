/*
 * Exposes a single ObjectType descriptor named RecommendedSearchHomeLocation, built once when the
 * companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedSearchHomeLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedSearchHomeLocation").build()
  }
}
