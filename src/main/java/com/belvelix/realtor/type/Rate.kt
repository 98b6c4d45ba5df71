/*
 * Exposes a single ObjectType descriptor named Rate, built once in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Rate {
  companion object {
    val type: ObjectType = ObjectType.Builder("Rate").build()
  }
}
