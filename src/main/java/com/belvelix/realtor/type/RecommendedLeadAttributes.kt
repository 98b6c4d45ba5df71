/*
 * Exposes a single ObjectType descriptor named RecommendedLeadAttributes, built once in the
 * companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedLeadAttributes {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedLeadAttributes").build()
  }
}
