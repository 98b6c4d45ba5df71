/*
 * Holds the schema descriptor for the HomeCoordinate GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home coordinate
 */
class HomeCoordinate {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeCoordinate")
      .build()
  }
}
