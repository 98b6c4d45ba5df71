/*
 * Provides the Apollo ObjectType descriptor for this schema type, built once.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ProductSummary {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductSummary").build()
  }
}
