/*
 * Exposes a single ObjectType descriptor named RecommendedMlsSource, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class RecommendedMlsSource {
  companion object {
    val type: ObjectType = ObjectType.Builder("RecommendedMlsSource").build()
  }
}
