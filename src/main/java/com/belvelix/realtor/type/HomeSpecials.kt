/*
 * Holds the schema descriptor for the HomeSpecials GraphQL object type.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * home specials
 */
class HomeSpecials {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomeSpecials")
      .build()
  }
}
