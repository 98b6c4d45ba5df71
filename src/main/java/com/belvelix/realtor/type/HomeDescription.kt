/*
 * Holds the schema descriptor for the HomeDescription GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home description
 */
class HomeDescription {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeDescription")
      .build()
  }
}
