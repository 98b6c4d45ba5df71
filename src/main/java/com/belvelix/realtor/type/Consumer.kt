/*
 * Exposes the GraphQL object type named Consumer as one shared companion value.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Consumer {
  companion object {
    val type = ObjectType.Builder("Consumer").build()
  }
}
