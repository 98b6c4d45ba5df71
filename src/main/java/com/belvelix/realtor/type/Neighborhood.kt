/*
 * Declares the Neighborhood GraphQL object type, registered as implementing the Geo interface.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

class Neighborhood {
  companion object {
    val type: ObjectType = ObjectType.Builder("Neighborhood")
        .interfaces(listOf(
      Geo.type
    )).build()
  }
}
