/*
 * Exposes a single ObjectType descriptor named RecommendedSearchHomeAddress, built once when the
 * companion loads.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedSearchHomeAddress {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedSearchHomeAddress").build()
  }
}
