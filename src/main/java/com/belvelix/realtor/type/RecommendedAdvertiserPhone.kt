/*
 * Exposes a single ObjectType descriptor named RecommendedAdvertiserPhone, built once in the
 * companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedAdvertiserPhone {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedAdvertiserPhone").build()
  }
}
