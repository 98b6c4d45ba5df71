/*
 * Holds the schema descriptor for the HomeLocation GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home location
 */
class HomeLocation {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeLocation")
      .build()
  }
}
