/*
 * Holds the HomeCounty GraphQL object type descriptor, which lists Geo.type as an interface.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * county
 */
class HomeCounty {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeCounty")
      .interfaces(listOf(Geo.type))
      .build()
  }
}
