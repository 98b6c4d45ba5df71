/*
 * Holds the schema descriptor for the HomeOpenHouse GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home open house
 */
class HomeOpenHouse {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeOpenHouse")
      .build()
  }
}
