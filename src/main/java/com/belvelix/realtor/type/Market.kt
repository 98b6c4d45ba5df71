/*
 * Exposes only the GraphQL object type named Market, with no fields.
 */
package com.belvelix.realtor.type

class Market {
  companion object {
    val type: com.apollographql.apollo3.api.ObjectType =
        com.apollographql.apollo3.api.ObjectType.Builder("Market").build()
  }
}
