/*
 * Holds the GraphQL object type ConsumerProfile, built once by name in the companion.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class ConsumerProfile {
  companion object {
    val type = ObjectType.Builder("ConsumerProfile").build()
  }
}
