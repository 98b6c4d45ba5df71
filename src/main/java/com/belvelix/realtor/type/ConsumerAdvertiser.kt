/*
 * Holds the GraphQL object type ConsumerAdvertiser, built once by name in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ConsumerAdvertiser {
  companion object {
    val type = ObjectType.Builder("ConsumerAdvertiser").build()
  }
}
