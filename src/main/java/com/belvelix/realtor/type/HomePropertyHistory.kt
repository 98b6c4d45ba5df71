/*
 * Holds the schema descriptor for the HomePropertyHistory GraphQL object type, built by name.
 */
package com.belvelix.realtor.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Historical listing information
 */
class HomePropertyHistory {
  companion object {
    val type: ObjectType = ObjectType.Builder("HomePropertyHistory")
      .build()
  }
}
