/*
 * Companion holds a single Apollo ObjectType descriptor built from the schema name.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ProductEvaluation {
  companion object {
    val type: ObjectType = ObjectType.Builder("ProductEvaluation").build()
  }
}
