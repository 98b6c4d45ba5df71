/*
 * Exposes a single ObjectType descriptor named RecommendedProductSummary, built once in the
 * companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedProductSummary {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedProductSummary").build()
  }
}
